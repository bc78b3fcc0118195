/*
 * Collects the chat-messages flow from the activity's view model and pushes each successful list
 * into the adapter's differ. Loading and error results change nothing.
 */
package app.ui

import app.adapters.MessageAdapter
import com.sollerio.trustthread.activities.TrustThreadChatActivity
import com.sollerio.trustthread.utils.Resources
import kotlinx.coroutines.flow.collectLatest

suspend fun collectChatMessages(
    activity: TrustThreadChatActivity, messageAdapter: MessageAdapter
) {
    // Suspends for as long as the flow keeps emitting, so it must be called from a coroutine.
    activity.mainViewModel.trustThreadMessages.collectLatest {
        when (it) {
            is Resources.Loading -> { }
            is Resources.Error -> { }
            is Resources.Success -> {
                messageAdapter.differ.submitList(it.data)
            }
        }
    }
}
