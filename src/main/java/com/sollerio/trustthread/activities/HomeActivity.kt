/*
 * Sets up a signed-in user's home: MainFragment goes into main_container once, and the user saved
 * in shared preferences is fetched so UiResultHandler can act on the result. The companion holds
 * the handlers the click listeners call. Navigation clears every screen over the dashboard, the
 * option handlers select one of three layouts and store plan 1, 2 or 3, and the blocked-account OK
 * closes the task.
 */
package com.sollerio.trustthread.activities

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.MainFragment
import app.ui.DelegateObserver
import app.ui.HomeClickListener
import app.ui.HomeFactoryProvider
import app.ui.HomeStoreProvider
import app.ui.InjectableHomeActivity
import app.ui.NotificationPermissionRequester
import app.ui.UiResultHandler
import com.sollerio.trustthread.R
import com.sollerio.trustthread.databinding.ActivityHomeBinding
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Home of a signed-in user: the dashboard (MainFragment) and every screen it opens live in
 * main_container; the bar above shows the wallet, and a blocked account gets a notice.
 */
@AndroidEntryPoint
class HomeActivity : InjectableHomeActivity() {
    /**
     * Assigned at the start of onCreate; any read before that throws.
     */
    lateinit var binding: ActivityHomeBinding

    /**
     * Created on first access from the store and creation extras HomeStoreProvider gives under
     * kinds 0 and 1 and the factory from HomeFactoryProvider; the casts only retype those
     * providers as ViewModelLazy expects.
     */
    @Suppress("UNCHECKED_CAST")
    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        HomeStoreProvider(this, 0) as () -> ViewModelStore,
        HomeFactoryProvider(this),
        HomeStoreProvider(this, 1) as () -> CreationExtras
    )

    /** The plan the screen works with; the dashboard sets "1" each time it is built. */
    private var mPlan = ""
    /**
     * Kept so a second blocked result does not stack another notice over the first.
     */
    private var accountBlockedDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores MainFragment itself, so adding it again
        // would put a second copy in main_container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, MainFragment(), "MainFragment").commit()
        }
        binding.walletLayout.setOnClickListener(HomeClickListener(this, 0))
        // The observer is tied to this activity's lifecycle, so results arriving while it is
        // stopped are delivered, latest only, when it starts again.
        mainViewModel.getUserById.observe(this, DelegateObserver(UiResultHandler(this, 0), 0))
        mainViewModel.getUserById(getUserFromSharedPref())
        lifecycleScope.launch { NotificationPermissionRequester().request() }
    }

    fun setMPlan(plan: String) {
        mPlan = plan
    }

    /** A notice that cannot be dismissed: its OK button closes the app. */
    fun showAccountBlocked() {
        // A notice already on screen is kept; a dismissed one is replaced by a new dialog.
        if (accountBlockedDialog?.isShowing == true) return
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_account_blocked)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back and taps outside do not close it, leaving the OK button as the only way out.
        dialog.setCancelable(false)
        dialog.findViewById<Button>(R.id.account_blocked_ok).setOnClickListener(HomeClickListener(this, 1))
        accountBlockedDialog = dialog
        dialog.show()
    }

    companion object {
        /** A navigation item brings back the dashboard: every screen opened over it is closed. */
        @JvmStatic
        fun handleMenuItem(activity: HomeActivity, menuItem: MenuItem): Boolean {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, leaving
            // MainFragment, which was added without addToBackStack; returning true marks the item
            // as handled.
            activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return true
        }

        /** The wallet in the top bar opens the wallet. */
        @JvmStatic
        fun onWalletClick(activity: HomeActivity, view: View) {
            activity.startActivity(android.content.Intent(activity, WalletActivity::class.java))
        }

        /** OK on the blocked-account notice. */
        @JvmStatic
        fun onAccountBlockedOkClick(activity: HomeActivity, view: View) {
            activity.accountBlockedDialog?.dismiss()
            // finishAffinity closes this activity and every one below it in the task with the same
            // affinity.
            activity.finishAffinity()
        }

        @JvmStatic
        fun onFirstOptionClick(first: ConstraintLayout, second: ConstraintLayout, third: ConstraintLayout, activity: HomeActivity, view: View) =
            selectOption(first, second, third, activity, "1")

        @JvmStatic
        fun onSecondOptionClick(first: ConstraintLayout, second: ConstraintLayout, third: ConstraintLayout, activity: HomeActivity, view: View) =
            selectOption(second, first, third, activity, "2")

        @JvmStatic
        fun onThirdOptionClick(first: ConstraintLayout, second: ConstraintLayout, third: ConstraintLayout, activity: HomeActivity, view: View) =
            selectOption(third, first, second, activity, "3")

        /** Marks [chosen] selected and the other two not, and keeps [plan] as the plan. */
        private fun selectOption(chosen: ConstraintLayout, other: ConstraintLayout, another: ConstraintLayout, activity: HomeActivity, plan: String) {
            // Exactly one of the three layouts stays selected; onThirdOptionClick, for example,
            // passes third first, so third is selected, first and second are cleared, and mPlan
            // becomes "3".
            chosen.isSelected = true
            other.isSelected = false
            another.isSelected = false
            activity.mPlan = plan
        }
    }
}
