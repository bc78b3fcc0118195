/*
 * Button handler for a dialog: onClick ignores which button fired and leaves everything but the
 * dialog itself untouched.
 */
package app.adapters

import android.content.DialogInterface

/** A dialog's "No": closes the dialog and does nothing else (kind 0 remove-favourite, 1 logout). */
class DialogDismissListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
