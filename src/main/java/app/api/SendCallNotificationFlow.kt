/*
 * Wraps the call-notification request for a user, topic and channel in a cold flow that emits one
 * result.
 */
package app.api

import kotlinx.coroutines.flow.flow

class SendCallNotificationFlow(
    private val repository: ApiRepository,
    private val userId: String,
    private val topic: String,
    private val channel: String
) {
    fun execute() = flow {
        emit(
            repository.api.sendCallNotification(userId, topic, channel)
        )
    }
}
