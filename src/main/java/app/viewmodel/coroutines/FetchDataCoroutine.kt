/*
 * Requests a call for one user, listener and channel. It emits Loading on _doCall, runs the flow
 * built from MakeCallFlow on the IO dispatcher, and passes each result to DoCallSuccessHandler and
 * any upstream failure to DoCallErrorHandler.
 */
package app.viewmodel.coroutines

import app.api.MakeCallFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow

internal suspend fun MainViewModel.fetchDataCoroutine(
    userId: String,
    listenerId: String,
    channel: String,
) {
    // Emitted before the flow is built, so observers see Loading first.
    _doCall.emit(Resources.Loading())
    // catch handles only upstream failures; throws inside DoCallSuccessHandler still propagate.
    flow(MakeCallFlow(
        mainRepository,
        userId, listenerId, channel
    )).flowOn(Dispatchers.IO)
        .catch { DoCallErrorHandler(this@fetchDataCoroutine, it) }
        .collectLatest { DoCallSuccessHandler(this@fetchDataCoroutine, it) }
}
