/*
 * Calls getFavouriteListeners on every collection; any thrown error reaches the collector.
 */
package app.api

import kotlinx.coroutines.flow.flow

fun favouriteListenersFlow(repository: ApiRepository, id: String) = flow {
    val response = repository.api.getFavouriteListeners(id)
    emit(response)
}
