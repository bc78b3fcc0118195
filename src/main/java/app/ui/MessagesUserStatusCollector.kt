/*
 * Collects changeUserStatus with collectLatest, handing each latest value to a
 * UserStatusResultCollector created with 2.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import kotlinx.coroutines.flow.collectLatest

class MessagesUserStatusCollector(private val activity: MessagesActivity) {
    suspend fun collect() {
        activity.mainViewModel.changeUserStatus.collectLatest(UserStatusResultCollector(2, null) as suspend (Any?) -> Unit)
    }
}
