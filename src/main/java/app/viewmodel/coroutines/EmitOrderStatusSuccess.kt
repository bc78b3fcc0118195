/*
 * Wraps a payment-status response in Resources.Success and emits it on _checkOrderStatus, the
 * stream loadOrderStatus also feeds.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.SimpleResponse
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.emitOrderStatusSuccess(item: SimpleResponse) {
    this._checkOrderStatus.emit(Resources.Success(item))
}
