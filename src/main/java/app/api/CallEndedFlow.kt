package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one raw callEnded result; exceptions escape invoke uncaught.
 */
class CallEndedFlow(private val client: ApiRepository, private val callId: String) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()
        collector.emit(request.callEnded(callId))
    }
}
