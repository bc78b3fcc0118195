/*
 * Collects the chat analytics flow with collectLatest, handing each value to a
 * MessagesChatDisconnectCollector built with the given scope; a newer value cancels unfinished
 * handling of the previous one.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MessagesAnalyticsCollector(private val activity: MessagesActivity) {
    suspend fun collect(coroutineScope: CoroutineScope) {
        activity.mainViewModel.chatAnalyticsData.collectLatest(MessagesChatDisconnectCollector(coroutineScope, activity, null) as suspend (Any?) -> Unit)
    }
}
