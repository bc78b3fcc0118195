package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw clearActiveCall result for channel; exceptions escape invoke uncaught.
 */
class ClearActiveCallFlow(private val client: ApiRepository, private val channel: String) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()
        collector.emit(request.clearActiveCall(channel))
    }
}
