package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw result; orderId and paymentRef are passed positionally, in that order.
 */
class CheckPaymentStatusFlow(private val client: ApiRepository, private val orderId: String, private val paymentRef: String) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()
        collector.emit(request.checkPaymentStatus(orderId, paymentRef))
    }
}
