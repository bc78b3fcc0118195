/*
 * Runs the same order-ID request as createOrderCoroutine, publishing Loading, then Success or
 * Error, on _orderStatus.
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

suspend fun MainViewModel.fetchOrderStatusCoroutine(userId: String, planType: String) {
    _orderStatus.emit(Resources.Loading())
    // The request runs on IO. The catch covers only upstream failures, so an exception thrown by
    // the success handler is not caught here.
    createOrderIdFlow(mainRepository, userId, planType).flowOn(Dispatchers.IO).catch {
        orderStatusErrorHandler(it)
    }.collectLatest {
        orderStatusSuccessHandler(it)
    }
}
