/*
 * Publishes a failed order request on _orderStatus as Error with its localized message.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.orderStatusErrorHandler(cause: Throwable) {
    _orderStatus.emit(Resources.Error(cause.localizedMessage))
}
