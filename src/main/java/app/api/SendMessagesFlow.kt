/*
 * Wraps sending a message from a user to a listener in a cold flow that emits one result.
 */
package app.api

import kotlinx.coroutines.flow.flow

class SendMessagesFlow(
    private val repository: ApiRepository,
    private val userId: String,
    private val listenerId: String,
    private val message: String
) {
    fun execute() = flow {
        emit(
            repository.api.sendMessages(
                userId,
                listenerId,
                message,
                "user"
            )
        )
    }
}
