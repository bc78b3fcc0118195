/*
 * Publishes each fetched token as a Success state on _generateAgoraToken, following the earlier
 * Loading state.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.GetAgoraToken
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.generateAgoraTokenSuccessCollector(token: GetAgoraToken) {
    _generateAgoraToken.emit(Resources.Success(token))
}
