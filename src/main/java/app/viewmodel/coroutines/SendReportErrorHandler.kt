/*
 * Emits a Resources.Error with the throwable's localized message on the send-report stream.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.SendReportErrorHandler(e: Throwable) {
    _sendReport.emit(Resources.Error(e.localizedMessage))
}
