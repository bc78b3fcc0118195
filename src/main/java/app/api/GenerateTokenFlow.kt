package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw token-request result for channel; exceptions escape invoke uncaught.
 */
class GenerateTokenFlow(private val client: ApiRepository, private val channel: String) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()
        collector.emit(request.generateAgoraToken(channel))
    }
}
