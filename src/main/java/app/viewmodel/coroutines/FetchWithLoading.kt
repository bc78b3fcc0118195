package app.viewmodel.coroutines

import app.api.singleListenerFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Emits a loading state to [MainViewModel._singleListenerForCall], runs the
 * [singleListenerFlow] for [id] on the IO dispatcher, and forwards the result to
 * [emitSingleCallError] / [emitSingleCallSuccess].
 */
suspend fun MainViewModel.fetchWithLoading(id: String) {
    // Loading goes out first, so collectors see it before this id's result.
    _singleListenerForCall.emit(Resources.Loading())
    // catch handles only request failures; errors thrown by the success emitter propagate.
    singleListenerFlow(mainRepository, id)
        .flowOn(Dispatchers.IO).catch { emitSingleCallError(it) }
        .collectLatest { emitSingleCallSuccess(it) }
}
