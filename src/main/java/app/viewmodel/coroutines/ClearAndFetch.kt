package app.viewmodel.coroutines

import app.api.ClearActiveCallFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Emits a loading state for a clear operation, executes the
 * [ClearActiveCallFlow] with the given [listenerId], and forwards the result to
 * the [_clearActiveCalls] [MutableSharedFlow].
 *
 * Errors are caught inline and emitted as [Resources.Error].
 */
suspend fun MainViewModel.clearAndFetch(listenerId: String) {
    // Loading goes out on the same flow as this listener's clear result, and before it.
    _clearActiveCalls.emit(Resources.Loading())
    // Request failures become Error; a failure inside the Success emit is not caught.
    flow(ClearActiveCallFlow(mainRepository, listenerId))
        .flowOn(Dispatchers.IO)
        .catch { _clearActiveCalls.emit(Resources.Error(it.localizedMessage)) }
        .collectLatest { _clearActiveCalls.emit(Resources.Success(it)) }
}
