package app.api

import com.sollerio.trustthread.models.SimpleResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw result; userId and orderId are passed positionally, in that order.
 */
class CheckPaymentStatusFlow(private val client: ApiRepository, private val userId: String, private val orderId: String) : suspend (FlowCollector<SimpleResponse>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SimpleResponse>
    ) {

        val request = client.api
        collector.emit(request.checkPaymentStatus(userId, orderId))
    }
}
