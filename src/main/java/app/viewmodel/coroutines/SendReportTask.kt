/*
 * Sends one listener report, publishing Loading, then Success or Error, on the send-report stream.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.SendReportModel
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import app.api.SendListenerReportFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

internal suspend fun MainViewModel.SendReportTask(sendReportModel: SendReportModel) {
    // Loading goes out first, so observers see the pending state before any result.
    _sendReport.emit(Resources.Loading())
    // The request runs on the IO dispatcher; catch converts upstream failures to an Error, while
    // each response goes to SendReportSuccessHandler.
    SendListenerReportFlow(mainRepository,sendReportModel).execute()
        .flowOn(Dispatchers.IO)
        .catch { SendReportErrorHandler(it) }
        .collectLatest { retrofitResponse ->
            SendReportSuccessHandler(retrofitResponse)
        }
}
