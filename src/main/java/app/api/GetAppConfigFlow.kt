package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes no request parameters; emits one raw getAppConfig result per invoke.
 */
class GetAppConfigFlow(private val client: ApiRepository){
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()
        collector.emit(request.getAppConfig())
    }
}
