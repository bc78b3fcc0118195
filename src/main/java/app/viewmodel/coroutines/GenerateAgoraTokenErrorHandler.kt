/*
 * Reports a token failure as an Error state on _generateAgoraToken, using the throwable's
 * localized message, which may be null.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.generateAgoraTokenErrorHandler(error: Throwable) {
    _generateAgoraToken.emit(Resources.Error(error.localizedMessage))
}
