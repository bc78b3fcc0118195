/*
 * Runs a Google sign-in and exchanges the resulting ID token for a Firebase Auth session. onCreate
 * builds the layout, a custom dialog that cannot be cancelled, an endless rotation on an image,
 * and a Google sign-in client whose intent the sign-in button launches. The result comes back
 * through onActivityResult, which matches the request code, dismisses the dialog, signs in to
 * Firebase and hands the completion to an ActionDispatcher. A lifecycle-bound coroutine also runs
 * createAccountCollector with this activity.
 */
package com.sollerio.trustthread.activities

import com.sollerio.trustthread.databinding.IntroActivityBinding

import app.ui.InjectableIntroActivity
import app.ui.createAccountCollector

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.LinearInterpolator

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.sollerio.trustthread.R
import com.sollerio.trustthread.viewmodels.MainViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

import app.dispatch.ActionDispatcher

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class IntroActivityActivity : InjectableIntroActivity() {
    /**
     * onActivityResult compares against this value, so results from any other request code are
     * ignored.
     */
    val signInRequestCode = 9001
    /**
     * Assigned in onCreate; calling getDialog before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog

    val viewModel: MainViewModel by viewModels()

    /**
     * Set in onCreate and read in onActivityResult, so sign-in results depend on onCreate having
     * run first.
     */
    lateinit var auth: FirebaseAuth

    private lateinit var binding: IntroActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        binding = IntroActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back presses and outside touches cannot close this dialog, because setCancelable(false)
        // is applied below.
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null)

        dialog.setContentView(view)

        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setCancelable(false)

        // One full turn takes 50000 ms, and the linear interpolator keeps the speed constant
        // across the endlessly repeating turns.
        ObjectAnimator.ofFloat(binding.rotatingImage, "rotation", 0f, 360f).apply {
            duration = 50000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance()


        // Configure Google Sign In
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(
                getString(R.string.default_web_client_id)
            ).requestEmail().build()

        // Requesting the ID token with the web client id is what makes account.idToken available
        // for the Firebase credential later.
        val googleSignInClient = GoogleSignIn.getClient(this, gso)

        // button click event to
        //start sign in process
        binding.signInButton.setOnClickListener {
            val signInIntent = googleSignInClient.signInIntent
            startActivityForResult(signInIntent, signInRequestCode)
        }
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            createAccountCollector(this@IntroActivityActivity)
        }
    }

    fun getDialog(): Dialog {
        return dialog
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.signInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            // The dialog is dismissed before the result is read, so both the success path and the
            // failure path close it.
            getDialog().dismiss()
            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled; the
                // catch below logs its status code.
                val account = task.getResult(ApiException::class.java)!!
                val credential = GoogleAuthProvider.getCredential(account.idToken!!, null)
                // Registering with the activity as scope removes the listener when the activity
                // stops.
                auth.signInWithCredential(credential).addOnCompleteListener(
                    this,
                    ActionDispatcher(this, 2)
                )
            } catch (e: ApiException) {
                Log.w("Google Sign-In", "signInResult:failed code=" + e.statusCode)
            }
        }

    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

}
