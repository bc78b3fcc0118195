/*
 * Gets the sign-in intent from a Google Sign-In client built for the given options; LOGGER writes
 * debug lines under the SignInIntents tag.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Builds the Google sign-in intent for a set of options.
 */
object SignInIntents {
    object LOGGER {
        fun debug(message: String) {
            Log.d("SignInIntents", message)
        }
    }

    /**
     * A new client is built on each call.
     */
    fun createSignInIntent(context: Context, options: GoogleSignInOptions): Intent =
        GoogleSignIn.getClient(context, options).signInIntent
}
