/*
 * Emits Resources.Error with the throwable's localized message on _singleListener;
 * loadSingleListener calls it from catch.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.emitSingleListenerError(e: Throwable) {
    this._singleListener.emit(Resources.Error(e.localizedMessage))
}
