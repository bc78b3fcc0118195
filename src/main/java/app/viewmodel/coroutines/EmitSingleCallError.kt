/*
 * Reports a failed single-listener call by emitting Resources.Error with the throwable's localized
 * message on _singleListenerForCall.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.emitSingleCallError(e: Throwable) {
    this._singleListenerForCall.emit(Resources.Error(e.localizedMessage))
}
