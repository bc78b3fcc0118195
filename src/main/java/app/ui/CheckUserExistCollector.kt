/*
 * Collects checkUserExist for a LoginPhoneActivity and passes each value to checkUserExistHandler;
 * a newer value cancels any handling still running, such as its one-second wait.
 */
package app.ui

import android.app.Dialog
import com.sollerio.trustthread.activities.LoginPhoneActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun LoginPhoneActivity.checkUserExistCollector(progress: Dialog) {
    mainViewModel.checkUserExist.collectLatest {
        checkUserExistHandler(it, progress, this@checkUserExistCollector)
    }
}

/** LoginPhoneActivity starts the collector in this form. */
suspend fun CheckUserExistCollector(progress: Dialog, activity: LoginPhoneActivity) = activity.checkUserExistCollector(progress)
