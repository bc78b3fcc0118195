package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one raw result; userId precedes favouriteId positionally, and exceptions escape uncaught.
 */
class DeleteFavouritesFlow(private val client: ApiRepository, private val userId: String, private val favouriteId: String) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()
        collector.emit(request.deleteFavourites(userId, favouriteId))

    }
}
