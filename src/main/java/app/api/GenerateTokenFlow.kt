package app.api

import com.sollerio.trustthread.models.GetAgoraToken
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw token-request result for userId; exceptions escape invoke uncaught.
 */
class GenerateTokenFlow(private val client: ApiRepository, private val userId: String) : suspend (FlowCollector<GetAgoraToken>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GetAgoraToken>
    ) {

        val request = client.api
        collector.emit(request.generateAgoraToken(userId))
    }
}
