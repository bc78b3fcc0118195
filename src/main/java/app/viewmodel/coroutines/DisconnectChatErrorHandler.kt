/*
 * Turns a disconnect-chat failure into Resources.Error on viewModel._disconnectChat, using the
 * throwable's localized message.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun DisconnectChatErrorHandler(viewModel: MainViewModel, error: Throwable) {
    viewModel._disconnectChat.emit(Resources.Error(error.localizedMessage))
}
