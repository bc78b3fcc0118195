/*
 * Wraps the add-favourite call for a user in a cold flow, which emits one result each time it is
 * collected.
 */
package app.api

import kotlinx.coroutines.flow.flow

class AddFavouriteFlow(
    private val repository: ApiRepository,
    private val userId: String,
    private val favouriteId: String
) {
    fun execute() = flow {
        emit(
            repository.api.addFavourite(userId, favouriteId)
        )
    }
}
