/*
 * The repository work runs on Dispatchers.IO while emits stay in the caller's context, and both
 * outcomes go through the emitOrderStatus helpers.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.api.CheckPaymentStatusFlow

/**
 * Checks payment status for userId and orderId: Loading, then Success or Error.
 */
suspend fun MainViewModel.loadOrderStatus(
    userId: String,
    orderId: String,
) {
    // Loading goes out before the flow starts, so observers see it even when the call fails at
    // once.
    _checkOrderStatus.emit(Resources.Loading())

    // collectLatest suspends this function until the flow completes.
    flow(CheckPaymentStatusFlow(mainRepository, userId, orderId))
        .flowOn(Dispatchers.IO)
        .catch { emitOrderStatusError(it) }
        .collectLatest { emitOrderStatusSuccess(it) }
}
