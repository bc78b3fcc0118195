package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import com.google.android.material.bottomsheet.BottomSheetDialog as p_2
import kotlinx.coroutines.flow.collectLatest

class AddReviewCollector(
    private val activity: MessagesActivity,
    private val bottomSheet: p_2
) {
    suspend fun collect() {
        // The same bottom sheet reaches every FeedbackResultObserver run, and newer emissions
        // cancel unfinished handling of older ones.
        activity.mainViewModel.addReview.collectLatest(FeedbackResultObserver(activity, bottomSheet, null) as suspend (Any?) -> Unit)
    }
}
