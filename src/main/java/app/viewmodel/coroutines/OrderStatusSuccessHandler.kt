/*
 * Publishes a received GetCashFreeOrder on _orderStatus as Success, for observers of order state.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.GetCashFreeOrder
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.orderStatusSuccessHandler(value: GetCashFreeOrder) {
    _orderStatus.emit(Resources.Success(value))
}
