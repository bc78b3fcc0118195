/*
 * Runs the screen where the user types a code sent to the phone number passed in the launching
 * intent. onCreate inflates the layout, disables resend, starts a timer and a collector coroutine,
 * then asks the view model to send the code. The buttons, the ten keypad keys and the back key
 * each get a listener object holding this activity. Results come back two ways: values set on
 * statusLiveData go to an observer, and failed states from the view model's flow appear as a
 * snackbar.
 */
package com.sollerio.trustthread.activities

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.sollerio.trustthread.R
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.sollerio.trustthread.databinding.ActivityLoginOtpBinding
import kotlinx.coroutines.launch
import app.listeners.ClickHandler
import app.ui.ActionClickListener
import app.ui.ActivityClickListener
import app.ui.DelegateObserver
import app.ui.KeypadClickListener
import app.ui.ResendCodeTimer
import app.ui.UiResultHandler
import app.ui.VerifyWhatsappActivityBase
import app.ui.VerifyProfileCollector
import com.sollerio.trustthread.utils.Resource
import com.sollerio.trustthread.utils.showSnackBarMessage

@AndroidEntryPoint
class VerifyWhatsappNumberActivity : VerifyWhatsappActivityBase() {


    /**
     * viewModels() creates the model lazily on first access and keeps it across configuration
     * changes.
     */
    val viewModel: MainViewModel by viewModels()

    companion object{
        // Starting value of otpIndex.
        const val DEFAULT_VALUE = 0
    }
    /**
     * Public and typed Any?, so any holder of this activity can set any value, including null, and
     * the observer registered in onCreate receives it.
     */
    val statusLiveData = MutableLiveData<Any?>()

    /** The number of code boxes filled so far, which the keypad steps up and the delete key down. */
    var otpIndex = DEFAULT_VALUE


    /**
     * Reading this before the inflate in onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginOtpBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val rotateAnimation: Animation = AnimationUtils.loadAnimation(
            this,
            R.anim.rotate_anim
        )

        // A missing extra becomes an empty string, so sendOTP gets "" and the prompt shows only
        // "+91".
        val mobileNo = intent.getStringExtra("phone") ?: ""
        val gender = intent.getStringExtra("gender") ?: ""

        //Loading Screen
        val loadingDialog = Dialog(this)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.loading_screen, null))
        loadingDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog.setCancelable(false)

        // Resend starts disabled, so it can't be tapped right after the first code request below.
        binding.resendButton.isEnabled=false
        ResendCodeTimer(this, 2).start()
        // The verification's result (VerifyWhatsappResultCollector) is collected before any tap.
        lifecycleScope.launch { VerifyProfileCollector(this@VerifyWhatsappNumberActivity) }
        // Runs on every onCreate, so recreating the activity, for example on rotation, requests
        // another code.
        viewModel.sendOTP(
            mobileNo
        )

        binding.resendButton.setOnClickListener(ActivityClickListener(6, this, mobileNo))

        // to show phone number
        binding.codeSentText.text = Html.fromHtml("<font color=#F8F8F8>Please enter the 4-digit code sent<br/>to you at </font> <font color=#F5A623>+91 $mobileNo</font>")


        binding.verifyButton.setOnClickListener(ActionClickListener(this, mobileNo, gender, 1))


        // All keypad listeners share this single animation instance.
        binding.digit1.setOnClickListener(KeypadClickListener(this, rotateAnimation, 5))

        binding.digit2.setOnClickListener(KeypadClickListener(this, rotateAnimation, 6))

        binding.digit3.setOnClickListener(KeypadClickListener(this, rotateAnimation, 7))

        binding.digit4.setOnClickListener(KeypadClickListener(this, rotateAnimation, 8))

        binding.digit5.setOnClickListener(KeypadClickListener(this, rotateAnimation, 9))
        binding.digit6.setOnClickListener(KeypadClickListener(this, rotateAnimation, 0))

        binding.digit7.setOnClickListener(KeypadClickListener(this, rotateAnimation, 1))

        binding.digit8.setOnClickListener(KeypadClickListener(this, rotateAnimation, 2))

        binding.digit9.setOnClickListener(KeypadClickListener(this, rotateAnimation, 3))
        binding.digit0.setOnClickListener(KeypadClickListener(this, rotateAnimation, 4))

        // Values are delivered only while the activity is at least started, and the observer is
        // removed on destroy.
        statusLiveData.observe(this, DelegateObserver(UiResultHandler(this, 5), 3))

        binding.backButton.setOnClickListener(ClickHandler(this, 7))

        // Runs until the activity is destroyed, even while stopped, and ignores every state except
        // failures.
        lifecycleScope.launch {
            viewModel.stateFlow.collect {
                when (it) {
                    is Resource.FailedState -> {
                        // A null message becomes the text "null".
                        binding.root.showSnackBarMessage(it.message.toString())
                    }

                    else -> Unit
                }
            }
        }

    }
}
