/*
 * Reports a failed call notification as an Error state on _sendCallNotification, with a localized
 * message that may be null.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.sendCallErrorHandler(error: Throwable) {
    _sendCallNotification.emit(Resources.Error(error.localizedMessage))
}
