package app.api

import com.sollerio.trustthread.models.SimpleResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw result; callerId, calleeId and callType are passed positionally in that order.
 */
class MakeCallFlow(private val client: ApiRepository, private val callerId: String, private val calleeId: String, private val callType: String) : suspend (FlowCollector<SimpleResponse>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SimpleResponse>
    ) {

        val request = client.api
        collector.emit(request.makeCall(callerId, calleeId, callType))
    }
}
