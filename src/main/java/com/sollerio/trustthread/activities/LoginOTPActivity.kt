/*
 * Runs the code-entry step of phone sign-in. On creation it reads the phone, name, referral code,
 * gender and flow extras from the intent and asks MainViewModel to send a code to that phone. It
 * then hands the keypad, verify, resend and back buttons to listener objects that each receive
 * this activity. Two collectors run in lifecycleScope and share one loading dialog that the user
 * cannot dismiss. otpResult is observed through a DelegateObserver. The binding, view model,
 * otpResult and otpIndex are public, and binding is inflated before any listener is attached.
 */
package com.sollerio.trustthread.activities

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.sollerio.trustthread.R
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.sollerio.trustthread.databinding.ActivityLoginOtpBinding
import kotlinx.coroutines.launch
import app.listeners.ClickHandler
import app.ui.ActivityClickListener
import app.ui.OtpCreateAccountCollector
import app.ui.DelegateObserver
import app.ui.HiltOtpActivityBase
import app.ui.LoginUserCollector
import app.ui.OtpDigitClickListener
import app.ui.OtpSubmitClickListener
import app.ui.ResendCodeTimer
import app.ui.UiResultHandler

@AndroidEntryPoint
class LoginOTPActivity : HiltOtpActivityBase(){

    val mainViewModel : MainViewModel by viewModels()

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginOtpBinding

    /**
     * Observed with this activity as lifecycle owner, so a value set while the screen is stopped
     * reaches the handler only when it starts again, and only the latest one.
     */
    val otpResult : MutableLiveData<Any> = MutableLiveData()

    /**
     * The number of code boxes filled so far, which the keypad steps up and the delete key down.
     * Starts at 0 on every creation and is not saved in savedInstanceState, so a recreated
     * activity counts from zero again.
     */
    var otpIndex = DEFAULT_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val shake = AnimationUtils.loadAnimation(this, R.anim.shakeerror)
        // A missing extra becomes an empty string rather than null, so sendOTP and the message
        // text get "" if no phone was passed. The flow extra stays nullable and goes to
        // OtpSubmitClickListener as it is.
        val phoneNumber = intent.getStringExtra("phone") ?: ""
        val name = intent.getStringExtra("name") ?: ""
        val referCode = intent.getStringExtra("referCode") ?: ""
        val gender = intent.getStringExtra("gender") ?: ""
        val flow = intent.getStringExtra("isLogin")

        // One dialog is shared by both collectors. Because setCancelable(false) is set, the back
        // key cannot close it.
        val dialog = Dialog(this@LoginOTPActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutInflater.from(this@LoginOTPActivity).inflate(R.layout.loading, null))
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)

        //Assigning Variables
        val resend = binding.resendText
        // Resend starts disabled. ResendCodeTimer is given this activity and the value 1.
        resend.isEnabled = false
        ResendCodeTimer(this@LoginOTPActivity, 1).start()

        //Requesting OTP
        mainViewModel.sendOTP(phoneNumber)

        resend.setOnClickListener(
            ActivityClickListener(
                3,
                this@LoginOTPActivity, phoneNumber
            )
        )

        // The "+91 " prefix is fixed, so the phone extra is shown as though it carries no country
        // code. The number is shown in the accent colour after the grey prompt.
        val htmltext = "<font color=#F8F8F8>" + "Please enter the 4-digit code sent" +
                "<br/>" + "to you at " + "</font>" + " " + "<font color=#F5A623>" + "+91 " +
                phoneNumber + "</font>"

        binding.messageText.text = Html.fromHtml(htmltext)
        binding.verifyButton.setOnClickListener(OtpSubmitClickListener(this@LoginOTPActivity, flow, phoneNumber, gender, name, referCode))

        // Each collector runs in its own coroutine so neither waits on the other. lifecycleScope
        // cancels both when the activity is destroyed.
        lifecycleScope.launch {
            LoginUserCollector(dialog, this@LoginOTPActivity)
        }

        lifecycleScope.launch {
            OtpCreateAccountCollector(dialog, this@LoginOTPActivity)
        }

        // The value given to each listener is not the key's own number. keypadKey1 through
        // keypadKey6 get 4 through 9, and keypadKey7 through keypadKey10 get 0 through 3. All keys
        // share the same shake animation.
        binding.keypadKey2.setOnClickListener(
            OtpDigitClickListener(
                this@LoginOTPActivity, shake, 5
            )
        )
        binding.keypadKey3.setOnClickListener(
            OtpDigitClickListener(
                this@LoginOTPActivity, shake, 6
            )
        )
        binding.keypadKey4.setOnClickListener(
            OtpDigitClickListener(
                this@LoginOTPActivity, shake, 7
            )
        )
        binding.keypadKey5.setOnClickListener(
            OtpDigitClickListener(
                this@LoginOTPActivity, shake, 8
            )
        )
        binding.keypadKey6.setOnClickListener(
            OtpDigitClickListener(
                this@LoginOTPActivity, shake, 9
            )
        )
        binding.keypadKey7.setOnClickListener(
            OtpDigitClickListener(
                this@LoginOTPActivity, shake, 0
            )
        )
        binding.keypadKey8.setOnClickListener(
            OtpDigitClickListener(
                this@LoginOTPActivity, shake, 1
            )
        )
        binding.keypadKey9.setOnClickListener(
            OtpDigitClickListener(
                this@LoginOTPActivity, shake, 2
            )
        )
        binding.keypadKey10.setOnClickListener(
            OtpDigitClickListener(
                this@LoginOTPActivity, shake, 3
            )
        )
        binding.keypadKey1.setOnClickListener(
            OtpDigitClickListener(
                this@LoginOTPActivity, shake, 4
            )
        )

        otpResult.observe(this, DelegateObserver(UiResultHandler(this, 1), 1))
        // The same ClickHandler class is used on the phone screen with 3. Here the back button
        // gets 2.
        binding.backButton.setOnClickListener(ClickHandler(this, 2))
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
