package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw result; callerId, calleeId and callType are passed positionally in that order.
 */
class MakeCallFlow(private val client: ApiRepository, private val callerId: String, private val calleeId: String, private val callType: String) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()
        collector.emit(request.makeCall(callerId, calleeId, callType))
    }
}
