package app.api

import com.sollerio.trustthread.models.SimpleResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw result; userId, status and sessionToken are passed positionally, so order matters.
 */
class ChangeActiveStatusFlow(
    private val client: ApiRepository,
    private val userId: String,
    private val status: String,
    private val sessionToken: String
) : suspend (FlowCollector<SimpleResponse>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SimpleResponse>
    ) {

        val request = client.api
        collector.emit(request.changeUserActiveStatus(userId, status, sessionToken))
    }
}
