/*
 * Shows the phone-entry screen of sign-in. It builds a loading dialog the user cannot dismiss and
 * fills the info text with coloured HTML. It passes the continue button to a ClickHandler and
 * starts a CheckUserExistCollector in lifecycleScope with that dialog.
 */
package com.sollerio.trustthread.activities

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.sollerio.trustthread.R
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.sollerio.trustthread.databinding.ActivityLoginPhoneBinding
import kotlinx.coroutines.launch
import app.listeners.ClickHandler
import app.ui.CheckUserExistCollector
import app.ui.HiltLoginPhoneActivityBase

@AndroidEntryPoint
class LoginPhoneActivity : HiltLoginPhoneActivityBase() {

    val mainViewModel: MainViewModel by viewModels()

    lateinit var binding: ActivityLoginPhoneBinding

    /**
     * Starts empty, and nothing in this class assigns it.
     */
    var phoneNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Same dialog setup as the code-entry screen: no title, transparent window and no cancel.
        // It is passed to the collector below.
        val dialog = Dialog(this@LoginPhoneActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutInflater.from(this@LoginPhoneActivity).inflate(R.layout.loading, null))
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)

        binding.infoText.text = Html.fromHtml(
            "<font color=#999999>When you tap  </font>" +
                    " " + "<font color=#F5A623>Continue </font>" +
                    " " + "<font color=#999999>, We'll send a verification code to your WhatsApp. " +
                    "Please check your Whatsapp, then enter the code on the next screen to verify your number. " +
                    "This helps ensure the security of your account.</font>"
        )

        // The value 3 is what this ClickHandler receives here, while the code-entry back button
        // passes 2.
        binding.continueButton.setOnClickListener(ClickHandler(this, 3))

        // The collector runs for as long as lifecycleScope lives, which is until this activity is
        // destroyed.
        lifecycleScope.launch {
            CheckUserExistCollector(dialog, this@LoginPhoneActivity)
        }
    }

    companion object{
        private const val DEFAULT_VALUE = 0
    }
}
