/*
 * Requests an order ID for a user and plan, then publishes Loading followed by Success or Error on
 * _orderStatus.
 */
package app.viewmodel.coroutines

import app.api.createOrderIdFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.createOrderCoroutine(userId: String, planType: String) {
    _orderStatus.emit(Resources.Loading())
    // Loading is emitted first, and the request runs on IO. Upstream failures become an Error
    // instead of being thrown.
    createOrderIdFlow(mainRepository, userId, planType).flowOn(Dispatchers.IO).catch {
        orderStatusErrorHandler(it)
    }.collectLatest {
        orderStatusSuccessHandler(it)
    }
}
