/*
 * Holds what a Google sign-in intent needs: the application context, the options, and a mode that
 * signInMode recomputes from Google Play services availability on each call.
 */
package app.signin

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * The Google sign-in client of the intro screen: its context, its options and which sign-in
 * intent fits this device (CompletionListener kind 0 builds that intent).
 */
open class SignInClient(context: Context, val apiOptions: GoogleSignInOptions) {
    /**
     * Falls back to the given context when it has no application context.
     */
    val applicationContext: Context = context.applicationContext ?: context

    // 4: Google Play services can sign in (the plain intent); 3: they cannot (the fallback).
    fun signInMode(): Int =
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) 4 else 3
}
