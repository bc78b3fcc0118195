/*
 * Turns one callEnded request for a listenerId into a flow block that emits exactly one response.
 */
package app.api

import com.sollerio.trustthread.models.SimpleResponse
import kotlinx.coroutines.flow.FlowCollector

class CallEndedFlow(private val client: ApiRepository, private val listenerId: String) : suspend (FlowCollector<SimpleResponse>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SimpleResponse>
    ) {

        val request = client.api
        // Nothing is caught, so a failed request propagates to the collector.
        collector.emit(request.callEnded(listenerId))
    }
}
