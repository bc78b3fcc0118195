/*
 * Routes each singleListener value into a ListenerStatusObserver, which sets the chat input; newer
 * values cancel unfinished handling.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import kotlinx.coroutines.flow.collectLatest

class SingleListenerCollector(private val activity: MessagesActivity) {
    suspend fun collect() {
        activity.mainViewModel.singleListener.collectLatest(ListenerStatusObserver(activity))
    }
}
