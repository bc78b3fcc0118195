/*
 * Loads chat analytics for one profile UUID, publishing Loading, then Success or Error, on the
 * chat-analytics stream.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import app.api.chatAnalyticsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

internal suspend fun MainViewModel.ChatAnalyticsTask(profileUUID: String) {
    _chatAnalyticsData.emit(Resources.Loading())
    // Here the flow comes straight from chatAnalyticsFlow with no execute call; the fetch runs on
    // IO, and upstream failures become an Error emission.
    chatAnalyticsFlow(mainRepository,profileUUID)
        .flowOn(Dispatchers.IO)
        .catch { ChatAnalyticsErrorHandler(it) }
        .collectLatest { retrofitResponse ->
            ChatAnalyticsSuccessHandler(retrofitResponse)
        }
}
