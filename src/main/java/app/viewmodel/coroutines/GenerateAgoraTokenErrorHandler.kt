package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

/**
 * Reports failure on _generateAgoraToken; localizedMessage may be null here.
 */
internal suspend fun MainViewModel.generateAgoraTokenErrorHandler(it: Throwable) {
    _generateAgoraToken.emit(Resources.Error(it.localizedMessage))
}
