package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw result; userId, status and sessionToken are passed positionally, so order matters.
 */
class ChangeActiveStatusFlow(
    private val client: ApiRepository,
    private val userId: String,
    private val status: String,
    private val sessionToken: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()
        collector.emit(request.changeUserActiveStatus(userId, status, sessionToken))
    }
}
