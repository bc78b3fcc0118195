/*
 * Wraps the referral notification for a user and a friend's phone in a cold flow that emits one
 * result.
 */
package app.api

import kotlinx.coroutines.flow.flow

class SendReferralNotificationsFlow(
    private val repository: ApiRepository,
    private val userId: String,
    private val friendPhone: String
) {
    fun execute() = flow {
        emit(
            repository.api.sendReferralNotifications(userId, friendPhone)
        )
    }
}
