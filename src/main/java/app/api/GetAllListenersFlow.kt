package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes no request parameters; emits one raw getAllListeners result per invoke.
 */
class GetAllListenersFlow(private val client: ApiRepository){
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()
        collector.emit(request.getAllListeners())
    }
}
