/*
 * Sends a call notification for userId, topic and channel. It emits Loading on
 * _sendCallNotification, runs the flow from execute() on IO, and routes results and failures to
 * the send-call handlers.
 */
package app.viewmodel.coroutines

import app.api.SendCallNotificationFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

internal suspend fun MainViewModel.sendCallCoroutine(
    userId: String,
    topic: String,
    channel: String
) {
    _sendCallNotification.emit(Resources.Loading())
    // flowOn moves only the upstream work to IO, so the handlers run in the caller's context.
    SendCallNotificationFlow(
        mainRepository,
        userId, topic, channel
    ).execute().flowOn(Dispatchers.IO)
        .catch { sendCallErrorHandler(it) }
        .collectLatest { sendCallSuccessCollector(it) }
}
