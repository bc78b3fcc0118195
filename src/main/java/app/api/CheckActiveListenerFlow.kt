package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one raw checkActiveListener result; exceptions escape invoke uncaught.
 */
class CheckActiveListenerFlow(private val client: ApiRepository, private val listenerId: String) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()
        collector.emit(request.checkActiveListener(listenerId))
    }
}
