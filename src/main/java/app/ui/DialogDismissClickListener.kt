/*
 * Closes a dialog, given at construction, or hands it to a screen handler when one of its buttons
 * is tapped. ActivityClickListener uses kind 0 for the profile-photo dialog. The handlers for
 * kinds 1, 2 and 5 receive the clicked view as well as the dialog.
 */
package app.ui

import android.app.Dialog
import android.view.View
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.fragments.ChatFragment
import android.view.View.OnClickListener

// Most kinds simply dismiss the dialog; kinds 1, 2 and 5 hand it to their screen
class DialogDismissClickListener(val dialog: Dialog, val kind: Int) : OnClickListener{
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            1 -> MessagesActivity.onEndChatCancelClick(dialog, view)
            2 -> MessagesActivity.onReportCancelClick(dialog, view)
            3 -> {
                dialog.dismiss()
            }
            4 -> {
                dialog.dismiss()
            }
            5 -> ChatFragment.dismissAnotherChatDialog(dialog, view)
            else -> dialog.dismiss()
        }
    }
}
