/*
 * Collects addFavourite with collectLatest, passing each latest value to a FavouriteAddedCollector
 * for the activity.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import kotlinx.coroutines.flow.collectLatest

class MessagesFavouriteCollector(private val activity: MessagesActivity) {
    suspend fun collect() {
        activity.mainViewModel.addFavourite.collectLatest(FavouriteAddedCollector(activity, null) as suspend (Any?) -> Unit)
    }
}
