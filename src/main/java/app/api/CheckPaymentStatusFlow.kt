package app.api

import com.sollerio.trustthread.models.SimpleResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw result; orderId and paymentRef are passed positionally, in that order.
 */
class CheckPaymentStatusFlow(private val client: ApiRepository, private val orderId: String, private val paymentRef: String) : suspend (FlowCollector<SimpleResponse>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SimpleResponse>
    ) {

        val request = client.api
        collector.emit(request.checkPaymentStatus(orderId, paymentRef))
    }
}
