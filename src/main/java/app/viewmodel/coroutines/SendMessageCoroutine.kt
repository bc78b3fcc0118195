/*
 * Sends a message from userId to listenerId. It emits Loading on _sendMessages, runs the flow from
 * execute() on IO, and passes results and failures to the send-message handlers.
 */
package app.viewmodel.coroutines

import app.api.SendMessagesFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

internal suspend fun MainViewModel.sendMessageCoroutine(
    userId: String,
    listenerId: String,
    message: String,
) {
    _sendMessages.emit(Resources.Loading())
    // With collectLatest, a newer value cancels the handling of the previous one if that handling
    // is still running.
    SendMessagesFlow(
        mainRepository,
        userId, listenerId, message
    ).execute().flowOn(Dispatchers.IO)
        .catch { sendMessageErrorHandler(it) }
        .collectLatest { sendMessageSuccessCollector(it) }
}
