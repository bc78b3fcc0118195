/*
 * Emits Resources.Error with the throwable's localized message, which may be null, on
 * _checkOrderStatus.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.emitOrderStatusError(e: Throwable) {
    this._checkOrderStatus.emit(Resources.Error(e.localizedMessage))
}
