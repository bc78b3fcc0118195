/*
 * Emits a single-listener model as Resources.Success on _singleListenerForCall, which is a
 * different stream from the _singleListener that loadSingleListener uses.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.GetSingleListenerModelClass
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.emitSingleCallSuccess(item: GetSingleListenerModelClass) {
    this._singleListenerForCall.emit(Resources.Success(item))
}
