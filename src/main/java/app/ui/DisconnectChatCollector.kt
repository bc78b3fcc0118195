/*
 * Watches the view model's disconnectChat flow and dismisses the given bottom sheet on each
 * Success. Loading and error results leave the sheet open, and the call suspends while the flow
 * keeps emitting.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.utils.Resources
import kotlinx.coroutines.flow.collectLatest

suspend fun collectDisconnectChat(
    activity: MessagesActivity, sheet: com.google.android.material.bottomsheet.BottomSheetDialog
) {
    activity.mainViewModel.disconnectChat.collectLatest {
        when (it) {
            is Resources.Loading -> { }
            is Resources.Error -> { }
            is Resources.Success -> {
                sheet.dismiss()
            }
        }
    }
}
