/*
 * Wraps deleteFavourites as a flow block that emits one SimpleResponse for a userId and
 * favouriteId pair.
 */
package app.api

import com.sollerio.trustthread.models.SimpleResponse
import kotlinx.coroutines.flow.FlowCollector

class DeleteFavouritesFlow(private val client: ApiRepository, private val userId: String, private val favouriteId: String) : suspend (FlowCollector<SimpleResponse>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SimpleResponse>
    ) {

        val request = client.api
        // Both arguments are String, so swapping them would still compile.
        collector.emit(request.deleteFavourites(userId, favouriteId))

    }
}
