/*
 * Passes each singleListenerForCall value to one CallSupportCollector, created once per observe
 * call with the listener's id, name and profile; newer values cancel unfinished handling.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import kotlinx.coroutines.flow.collectLatest

class CallListenerObserver(
    private val activity: MessagesActivity,
    private val listenerId: String,
    private val listenerName: String,
    private val listenerProfile: String
) {
    suspend fun observe() {
        activity.mainViewModel.singleListenerForCall.collectLatest(
            CallSupportCollector(activity, listenerId, listenerName, listenerProfile)::collect
        )
    }
}
