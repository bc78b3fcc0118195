/*
 * Wraps a single-listener model in Resources.Success on _singleListener; loadSingleListener calls
 * it for each value it collects.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.GetSingleListenerModelClass
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.emitSingleListenerSuccess(item: GetSingleListenerModelClass) {
    this._singleListener.emit(Resources.Success(item))
}
