/*
 * Wraps a fetched active-listener item in Resources.Success and emits it on _checkActiveListener;
 * loadActiveListener calls this for each value.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.GetListenerModel
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.emitActiveListenerSuccess(item: GetListenerModel) {
    this._checkActiveListener.emit(Resources.Success(item))
}
