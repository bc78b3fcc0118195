/*
 * Emits Loading on _checkActiveListener, then collects CheckActiveListenerFlow for userId on
 * Dispatchers.IO; failures become Error, and values go to emitActiveListenerSuccess.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.api.CheckActiveListenerFlow

suspend fun MainViewModel.loadActiveListener(userId: String) {
    _checkActiveListener.emit(Resources.Loading())

    // catch only sees upstream failures, so an exception thrown inside the collectLatest block
    // reaches the caller.
    flow(CheckActiveListenerFlow(mainRepository, userId))
        .flowOn(Dispatchers.IO)
        .catch { _checkActiveListener.emit(Resources.Error(it.localizedMessage)) }
        .collectLatest { emitActiveListenerSuccess(it) }
}
