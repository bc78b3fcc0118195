/*
 * Adds to SignInClient a sign-out task built from the same application context and options.
 */
package app.tasks

import android.content.Context
import app.signin.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task

/**
 * The intro screen's Google sign-in client as ActivityClickListener kind 1 uses it: requestTask
 * signs the current Google account out, and its completion starts a fresh sign-in.
 */
class TaskSource(context: Context, options: GoogleSignInOptions) : SignInClient(context, options) {
    /**
     * The cast retypes the sign-out task as Task<Any?> so a listener typed
     * OnCompleteListener<Any?> can be attached to it.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestTask(): Task<Any?> = GoogleSignIn.getClient(applicationContext, apiOptions).signOut() as Task<Any?>
}
