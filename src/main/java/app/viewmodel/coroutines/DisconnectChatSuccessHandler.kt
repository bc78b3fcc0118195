/*
 * Wraps the disconnect-chat SimpleResponse in Resources.Success on viewModel._disconnectChat;
 * DisconnectChatCall calls it for each value the request yields.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.SimpleResponse
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun DisconnectChatSuccessHandler(viewModel: MainViewModel, response: SimpleResponse) {
    viewModel._disconnectChat.emit(Resources.Success(response))
}
