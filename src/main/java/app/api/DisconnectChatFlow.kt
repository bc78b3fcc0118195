/*
 * Wraps disconnectChat for one userId as a flow block that emits a single SimpleResponse.
 */
package app.api

import com.sollerio.trustthread.models.SimpleResponse
import kotlinx.coroutines.flow.FlowCollector

class DisconnectChatFlow(private val client: ApiRepository, private val userId: String) : suspend (FlowCollector<SimpleResponse>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SimpleResponse>
    ) {

        val request = client.api

        // The second argument is always the fixed literal "user", and callers cannot change it.
        collector.emit(request.disconnectChat(userId, "user"))
    }
}
