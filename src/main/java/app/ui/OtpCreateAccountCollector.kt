/*
 * Feeds the activity's create-account results to one CreateAccountOtpResultCollector holding the
 * dialog and the activity; returns only when the flow ends or the calling coroutine is cancelled.
 */
package app.ui

import android.app.Dialog
import com.sollerio.trustthread.activities.LoginOTPActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends while the flow runs; each new result cancels handling of the previous one.
 */
suspend fun LoginOTPActivity.otpCreateAccountCollector(dialog: Dialog) {
    mainViewModel.createAccount.collectLatest(CreateAccountOtpResultCollector(dialog, this, null) as suspend (Any?) -> Unit)
}

/** LoginOTPActivity starts the collector in this form. */
suspend fun OtpCreateAccountCollector(dialog: Dialog, activity: LoginOTPActivity) = activity.otpCreateAccountCollector(dialog)
