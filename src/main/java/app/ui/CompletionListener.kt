/*
 * Turns the completion of a Google task into follow-up work chosen by kind. Under kind 0 the
 * finished task starts a Google sign-in: the client's current sign-in mode picks the intent's
 * action, and the intro screen launches it for a result and shows its dialog. Kind 5 passes the
 * task to TransactionRunner.c and any other kind to TransactionRunner.a, each with target and
 * extra.
 */
package app.ui

import android.content.Context
import android.content.Intent


import com.cashfree.pg.image_caching.ImageCachingService
import com.cashfree.pg.image_caching.ImageStoreResponse
import com.sollerio.trustthread.activities.IntroActivityActivity
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner


import app.auth.SignInIntents
import app.signin.SignInClient

/**
 * This one class serves several callback interfaces. Kind picks the branch in onComplete(Task) and
 * execute. Target and extra are cast on each use, so they must match the interface being called.
 */
class CompletionListener(private val kind: Int, private val target: Any?, private val extra: Any?) :
    OnCompleteListener<Any?>, ImageStoreResponse {

    /**
     * This overload ignores kind and always forwards to ImageCachingService.a.
     */
    override fun onComplete() {
        // Target and extra are cast here, so an instance built with a task kind's objects throws
        // ClassCastException on this call.
        ImageCachingService.a(target as ImageCachingService, extra as ImageStoreResponse)
    }

    /**
     * Under kind 0 the task's own result is never read: its completion, success or failure alike,
     * is the trigger.
     */
    override fun onComplete(task: Task<Any?>) {
        val other = extra
        val owner = target
        when (kind) {
            0 -> {
                val activity = owner as IntroActivityActivity
                val client = other as SignInClient
                val applicationContext: Context = client.applicationContext
                // Availability is queried on each call, so the intent fits the device at the
                // moment the task completes, not when the client was built.
                val mode = client.signInMode()
                // Mode 0 throws before index is used. Mode 3 (index 2) uses the fallback action
                // and mode 4 (index 3) the plain intent. Every other mode gets NO_IMPL.
                val index = mode - 1
                if (mode == 0) {
                    throw NullPointerException()
                }
                // Pick the sign-in intent matching the client's implementation mode
                val intent: Intent
                if (index != 2) {
                    if (index != 3) {
                        val apiOptions = client.apiOptions as GoogleSignInOptions
                        SignInIntents.LOGGER.debug("getNoImplementationSignInIntent()")
                        intent = SignInIntents.createSignInIntent(applicationContext, apiOptions)
                        // Setting the action replaces the one createSignInIntent put on the
                        // intent.
                        intent.action = "com.google.android.gms.auth.NO_IMPL"
                    } else {
                        // Keeps the intent exactly as createSignInIntent built it.
                        intent = SignInIntents.createSignInIntent(applicationContext, client.apiOptions as GoogleSignInOptions)
                    }
                } else {
                    val apiOptions = client.apiOptions as GoogleSignInOptions
                    SignInIntents.LOGGER.debug("getFallbackSignInIntent()")
                    intent = SignInIntents.createSignInIntent(applicationContext, apiOptions)
                    intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }
                // The progress dialog is shown after sign-in starts. The result comes back under
                // signInRequestCode.
                activity.startActivityForResult(intent, activity.signInRequestCode)
                // The launch call returns at once, so the dialog is already up while the sign-in
                // screen opens.
                activity.getDialog().show()
            }
            // Kind 5 and every other non-zero kind except 0 hand the task to TransactionRunner
            // helpers.
            5 -> TransactionRunner.c(owner as TransactionRunner, other as Task<*>, task)
            else -> TransactionRunner.a(owner as TransactionRunner, other as Transaction, task)
        }
    }



}
