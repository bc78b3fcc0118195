/*
 * Requests a token for userId. It emits Loading on _generateAgoraToken, runs GenerateTokenFlow on
 * the IO dispatcher, and routes each token to the success collector and any upstream failure to
 * the error handler.
 */
package app.viewmodel.coroutines

import app.api.GenerateTokenFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow

internal suspend fun MainViewModel.generateAgoraTokenCoroutine(userId: String) {
    _generateAgoraToken.emit(Resources.Loading())
    flow(GenerateTokenFlow(mainRepository, userId)).flowOn(Dispatchers.IO)
        .catch { generateAgoraTokenErrorHandler(it) }
        .collectLatest { generateAgoraTokenSuccessCollector(it) }
}
