package app.api

import com.sollerio.trustthread.models.SimpleResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw result; userId, listenerId and onlineStatus are passed positionally, so order matters.
 */
class ChangeActiveStatusFlow(
    private val client: ApiRepository,
    private val userId: String,
    private val listenerId: String,
    private val onlineStatus: String
) : suspend (FlowCollector<SimpleResponse>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SimpleResponse>
    ) {

        val request = client.api
        collector.emit(request.changeUserActiveStatus(userId, listenerId, onlineStatus))
    }
}
