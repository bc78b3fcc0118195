/*
 * Offers two ways in: the Google button hands this activity to ClickHandler with kind 0, and the
 * phone button opens LoginPhoneActivity.
 */
package com.sollerio.trustthread

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ClickHandler
import com.sollerio.trustthread.activities.LoginPhoneActivity

/**
 * First-run screen, opened by the splash when no user is saved: sign in with Google (the intro
 * screen) or with a phone number.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<Button>(R.id.google_sign_in_button).setOnClickListener(ClickHandler(this, 0))
        findViewById<Button>(R.id.phone_login_button).setOnClickListener {
            startActivity(Intent(this, LoginPhoneActivity::class.java))
            // finish removes this screen from the back stack, so Back from the phone login does
            // not return here.
            finish()
        }
    }
}
