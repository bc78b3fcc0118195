/*
 * Runs the home screen against the test backend. The dashboard shows the user and wallet, each
 * tile opens its fragment, and each button opens its activity or intent. The user screen passes
 * the referral code on, logout asks first and then clears the saved id, and a blocked user gets
 * the blocking dialog.
 */
package com.sollerio.trustthread

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.MainFragment
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.ReferralActivity
import com.sollerio.trustthread.activities.SettingsActivity
import com.sollerio.trustthread.activities.TransactionActivity
import com.sollerio.trustthread.activities.UserActivity
import com.sollerio.trustthread.activities.VerifyProfileActivity
import com.sollerio.trustthread.activities.WalletActivity
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.utils.saveUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 10: the home screen, its dashboard and the account actions, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val server = TestBackend.server
    private val app = RuntimeEnvironment.getApplication()

    private fun openHome(): Pair<HomeActivity, MainFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The dashboard is the fragment the home screen tags MainFragment.
        return home to home.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next started
     * screen and the order of calls matters.
     */
    private fun HomeActivity.opened(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun dashboardShowsTheUserOpensEachActionAndLogsOut() {
        val id = server.addUser("", "Asha Home")   // no phone yet, as after a Google sign-in
        saveUserData(app, id)
        val (home, main) = openHome()
        // The user's name and the video link both come from the backend, so this waits until both
        // have loaded.
        idleUntil { main.binding.nameText.text.toString() == "Asha Home" && main.videoUrl.isNotEmpty() }
        // A new user's wallet shows 0, both in the activity and in the dashboard.
        assertEquals("0", home.binding.walletText.text.toString())
        assertEquals("0", main.binding.walletText.text.toString())

        val fm = home.supportFragmentManager
        // Each tile must add its fragment under the given tag. popBackStackImmediate returns to
        // the dashboard before the next tile is clicked, so every lookup sees the fragment that
        // was just added.
        mapOf(main.binding.homeButton to "HomeFragment", main.binding.chatLayout to "ChatFragment",
            main.binding.favouritesLayout to "FavouriteListenersFragment", main.binding.clientsLayout to "ClientsFragment",
            main.binding.counsellorsLayout to "CounsellorsFragment", main.binding.profileTypeLayout to "ProfileTypeFragment"
        ).forEach { (view, tag) ->
            view.performClick()
            fm.executePendingTransactions()
            assertNotNull(tag, fm.findFragmentByTag(tag))
            fm.popBackStackImmediate()
        }

        // Clicks a view inside the dashboard and returns the intent it started.
        fun click(viewId: Int): Intent { main.binding.root.findViewById<View>(viewId).performClick(); return home.opened() }
        // The phone row shows because this user has no phone, and tapping it opens verification.
        assertEquals(View.VISIBLE, main.binding.phoneLayout.visibility)
        main.binding.phoneLayout.performClick()
        assertEquals(VerifyProfileActivity::class.java.name, home.opened().component!!.className)
        // Support goes through a chooser rather than a single fixed app.
        assertEquals(Intent.ACTION_CHOOSER, click(R.id.support_button).action)
        assertEquals(SettingsActivity::class.java.name, click(R.id.settings_button).component!!.className)
        assertEquals(TransactionActivity::class.java.name, click(R.id.transactions_button).component!!.className)
        assertEquals(WalletActivity::class.java.name, click(R.id.wallet_button).component!!.className)
        // The video button opens the link the backend gave, passed as the intent's data.
        assertEquals(server.baseUrl + "video", click(R.id.video_button).dataString)

        main.binding.userLayout.performClick()
        val user = Robolectric.buildActivity(UserActivity::class.java, home.opened()).setup().get()
        idleUntil { user.findViewById<TextView>(R.id.user_name_text).text.toString() == "Asha Home" }
        user.findViewById<View>(R.id.referral_button).performClick()
        val referral = shadowOf(user).nextStartedActivity
        assertEquals(ReferralActivity::class.java.name, referral.component!!.className)
        // The referral screen receives the code the backend stored for this user.
        assertEquals(server.user(id)!!["referCode"], referral.getStringExtra("referCode"))

        // Each call taps logout again and returns the new dialog.
        fun logoutDialog(): AlertDialog {
            main.binding.root.findViewById<View>(R.id.logout_button).performClick()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        val no = logoutDialog()
        no.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { !no.isShowing }
        // Cancelling leaves the saved id in place.
        assertEquals(id, getUserFromSharedPref(app))
        logoutDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming saves "" and sends the user on to MainActivity.
        idleUntil { getUserFromSharedPref(app) == "" }
        assertEquals(MainActivity::class.java.name, home.opened().component!!.className)

        // The next start goes to the first-run screen.
        val splash = launchApp()
        // Waits until the splash screen has started its next activity.
        tickUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun blockedUserSeesTheNotice() {
        val id = server.addUser("9000000104", "Blocked User")
        // The block is set on the backend before the screen opens, so the first load already sees
        // it.
        server.blockUser(id)
        saveUserData(app, id)
        openHome()
        // The blocked-account dialog is recognised by the id of its OK button.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.account_blocked_ok) != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
