/*
 * Feeds each callEnded value, with the dialog and activity, to CallLoadingResultCollector; newer
 * values cancel unfinished handling.
 */
package app.ui

import android.app.ProgressDialog
import com.sollerio.trustthread.activities.CallActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun CallActivity.callEndedCollector(dialog: ProgressDialog) {
    mainViewModel.callEnded.collectLatest(CallLoadingResultCollector(dialog, this, null) as suspend (Any?) -> Unit)

}
