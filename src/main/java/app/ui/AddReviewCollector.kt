/*
 * Feeds each value of the view model's addReview flow to one FeedbackResultObserver; collectLatest
 * cancels unfinished handling when a newer value arrives.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest

class AddReviewCollector(
    private val activity: MessagesActivity,
    private val bottomSheet: BottomSheetDialog
) {
    suspend fun collect() {
        activity.mainViewModel.addReview.collectLatest(FeedbackResultObserver(activity, bottomSheet, null) as suspend (Any?) -> Unit)
    }
}
