/*
 * Waits one second, then smooth-scrolls the messages list to the adapter's current item count.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import kotlinx.coroutines.delay

class ScrollToLatestMessage(private val activity: MessagesActivity) {
    suspend fun scroll() {
        delay(1000)
        activity.binding.messagesRecyclerView.smoothScrollToPosition(activity.messagesAdapter.itemCount)
    }
}
