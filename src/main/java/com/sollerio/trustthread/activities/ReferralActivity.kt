/*
 * Shows the user's referral code and their list of referrals. The code comes from the intent, and
 * a ReferralSendCoroutine is started in lifecycleScope. The view model is asked for the referrals
 * of the user read from shared preferences. Results reach a ReferralAdapter through a
 * DelegateObserver wrapping a ResourceStateHandler. The adapter is attached to the list and given
 * its listener before observation begins.
 */
package com.sollerio.trustthread.activities

import app.adapters.ReferralAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollerio.trustthread.databinding.ActivityReferralBinding
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.DelegateObserver
import app.ui.ReferralClickListener
import app.ui.ReferralSendCoroutine
import app.ui.ResourceStateHandler
import app.ui.UiResultHandler
import app.ui.HiltReferralActivityBase

@AndroidEntryPoint
class ReferralActivity : HiltReferralActivityBase() {

    val mainViewModel : MainViewModel by viewModels()

    lateinit var binding: ActivityReferralBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to the text "ERROR". That text is then both shown and passed
        // to both click listeners.
        val refercode = intent.getStringExtra("referCode") ?: "ERROR"
        binding.referCodeText.text = refercode

        lifecycleScope.launch { ReferralSendCoroutine(this@ReferralActivity) }

        // The two ReferralClickListener calls differ in argument order, activity then code here
        // and code then activity on the refer button, so they use different constructors.
        binding.referCodeIcon.setOnClickListener(ReferralClickListener(this@ReferralActivity, refercode))
        mainViewModel.getReferrals(getUserFromSharedPref(this))
        val adapter = ReferralAdapter()
        binding.referralList.layoutManager = LinearLayoutManager(this@ReferralActivity)
        binding.referralList.adapter = adapter
        // The adapter's listener is a UiResultHandler built with 2, while the code-entry screen
        // builds one with 1.
        adapter.listener = UiResultHandler(this, 2)
        mainViewModel.getReferrals.observe(this, DelegateObserver(ResourceStateHandler(this, adapter, 0), 2))
        binding.referButton.setOnClickListener(ReferralClickListener(refercode, this@ReferralActivity))
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
