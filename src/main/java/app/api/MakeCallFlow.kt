package app.api

import com.sollerio.trustthread.models.SimpleResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw result; userId, listenerId and channel are passed positionally in that order.
 */
class MakeCallFlow(private val client: ApiRepository, private val userId: String, private val listenerId: String, private val channel: String) : suspend (FlowCollector<SimpleResponse>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SimpleResponse>
    ) {

        val request = client.api
        collector.emit(request.makeCall(userId, listenerId, channel))
    }
}
