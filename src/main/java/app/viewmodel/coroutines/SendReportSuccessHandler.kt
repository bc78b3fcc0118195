/*
 * Wraps the server's reply to a sent report in Resources.Success and emits it on the send-report
 * stream.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.SimpleResponse
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.SendReportSuccessHandler(response: SimpleResponse) {
    _sendReport.emit(Resources.Success(response))
}
