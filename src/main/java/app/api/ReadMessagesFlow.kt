/*
 * Wraps reading a user's messages in a cold flow that emits one result per collection.
 */
package app.api

import kotlinx.coroutines.flow.flow

class ReadMessagesFlow(
    private val repository: ApiRepository,
    private val userId: String
) {
    fun execute() = flow {
        emit(
            repository.api.readMessages(userId)
        )
    }
}
