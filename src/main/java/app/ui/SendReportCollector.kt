/*
 * Feeds each sendReport value to one ReportResultObserver; collectLatest cancels unfinished
 * handling when a newer value arrives.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import kotlinx.coroutines.flow.collectLatest

class SendReportCollector(private val activity: MessagesActivity) {
    suspend fun collect() {
        activity.mainViewModel.sendReport.collectLatest(ReportResultObserver(activity, null) as suspend (Any?) -> Unit)
    }
}
