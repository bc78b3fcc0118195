/*
 * Emits Loading on _singleListener, collects singleListenerFlow for listenerId on Dispatchers.IO,
 * and routes failures and values to the emitSingleListener helpers.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.api.singleListenerFlow

suspend fun MainViewModel.loadSingleListener(listenerId: String) {
    _singleListener.emit(Resources.Loading())

    // Only upstream failures reach catch; an exception raised while emitting Success propagates to
    // the caller.
    singleListenerFlow(mainRepository, listenerId)
        .flowOn(Dispatchers.IO)
        .catch { emitSingleListenerError(it) }
        .collectLatest { emitSingleListenerSuccess(it) }
}
