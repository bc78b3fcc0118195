package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import kotlinx.coroutines.flow.collectLatest

class CallListenerObserver(
    private val activity: MessagesActivity,
    private val senderId: String,
    private val receiverId: String,
    private val message: String
) {
    suspend fun observe() {
        // collectLatest cancels the unfinished collector call when a newer value arrives, and
        // suspends until the flow ends.
        activity.mainViewModel.singleListenerForCall.collectLatest(
            CallSupportCollector(activity, senderId, receiverId, message)::collect
        )
    }
}
