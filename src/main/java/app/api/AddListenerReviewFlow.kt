/*
 * Wraps the listener review call in a cold flow that emits one result.
 */
package app.api

import kotlinx.coroutines.flow.flow

class AddListenerReviewFlow(
    private val repository: ApiRepository,
    private val rating: String,
    private val review: String,
    private val userId: String,
    private val listenerId: String
) {
    fun execute() = flow {
        // The arguments go in the order rating, review, user, listener, which differs from the
        // constructor order.
        emit(
            repository.api.addListenerReview(rating, review, userId, listenerId)
        )
    }
}
