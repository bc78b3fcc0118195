/*
 * Suspends while feeding each updateProfile value from the activity's view model to a result
 * collector; collectLatest cancels a still-running handler when a newer value arrives.
 */
package app.ui

import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun VerifyProfileCollector(activity: VerifyWhatsappNumberActivity) {
    activity.viewModel.updateProfile.collectLatest(VerifyWhatsappResultCollector(activity, null) as suspend (Any?) -> Unit)
}
