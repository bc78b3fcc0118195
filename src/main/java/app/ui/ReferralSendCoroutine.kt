/*
 * Collects the referral activity's sendFriendRefer flow, passing each value to a
 * ReminderResultObserver; collectLatest cancels an unfinished handler call when a newer value
 * arrives.
 */
package app.ui

import com.sollerio.trustthread.activities.ReferralActivity
import com.sollerio.trustthread.viewmodels.MainViewModel

import kotlinx.coroutines.flow.collectLatest

suspend fun ReferralActivity.collectSendFriendRefer() {
    mainViewModel.sendFriendRefer.collectLatest(ReminderResultObserver(this, null) as suspend (Any?) -> Unit)
}

/** The same collection, as ReferralActivity starts it. */
suspend fun ReferralSendCoroutine(activity: ReferralActivity) = activity.collectSendFriendRefer()
