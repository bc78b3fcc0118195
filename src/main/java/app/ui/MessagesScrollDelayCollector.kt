/*
 * Waits 500 ms, then smooth-scrolls the messages list toward the position equal to the adapter's
 * item count.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import kotlinx.coroutines.delay

class MessagesScrollDelayCollector(private val activity: MessagesActivity) {
    suspend fun collect() {
        delay(500L)
        activity.binding.messagesRecyclerView.smoothScrollToPosition(activity.messagesAdapter.itemCount)
    }
}
