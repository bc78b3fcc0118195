/*
 * Reports the disconnect-chat request on viewModel._disconnectChat: Loading first, then the shared
 * success or error handler decides the final state.
 */
package app.viewmodel.coroutines

import app.api.DisconnectChatFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow

suspend fun DisconnectChatCall(viewModel: MainViewModel, userId: String) {
    viewModel._disconnectChat.emit(Resources.Loading())
    // The request flow runs on Dispatchers.IO, and collectLatest cancels a still-pending success
    // emit if a newer value arrives.
    flow(app.api.DisconnectChatFlow(viewModel.mainRepository, userId))
        .flowOn(context = Dispatchers.IO)
        .catch { DisconnectChatErrorHandler(viewModel, it) }
        .collectLatest { DisconnectChatSuccessHandler(viewModel, it) }
}
