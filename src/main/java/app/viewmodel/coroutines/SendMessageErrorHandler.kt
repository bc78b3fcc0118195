/*
 * Reports a failed message send as an Error state on _sendMessages, with a localized message that
 * may be null.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.sendMessageErrorHandler(error: Throwable) {
    _sendMessages.emit(Resources.Error(error.localizedMessage))
}
