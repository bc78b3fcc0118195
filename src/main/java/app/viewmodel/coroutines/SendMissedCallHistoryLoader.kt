/*
 * Sends one missed-call history record through the repository and publishes Loading, then Success
 * for each response, on _sendMissedCallHistory.
 */
package app.viewmodel.coroutines

import app.api.SendMissedCallHistoryFlow
import com.sollerio.trustthread.models.SendMissedCallHistoryModel
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.sendMissedCallHistoryLoader(sendMissedCallHistoryModel: SendMissedCallHistoryModel) {
    _sendMissedCallHistory.emit(Resources.Loading())
    // Upstream failures go to missedCallHistoryErrorHandler instead of being emitted as Error
    // here. collectLatest cancels an unfinished Success emit if a newer response arrives.
    SendMissedCallHistoryFlow(mainRepository, sendMissedCallHistoryModel).execute().flowOn(Dispatchers.IO)
        .catch { missedCallHistoryErrorHandler(it) }
        .collectLatest { it ->
            _sendMissedCallHistory.emit(Resources.Success(it))
        }
}
