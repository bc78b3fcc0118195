/*
 * Positive-button handler shared by dashboard dialogs. The kind given at construction selects the
 * action, and for any kind other than 2, onClick does nothing.
 */
package app.dialogs

import android.content.DialogInterface
import android.content.Intent
import app.di.MainFragment
import com.sollerio.trustthread.MainActivity
import com.sollerio.trustthread.utils.saveUserData

/** A dashboard dialog's "Yes"; kind 2 logs out: the saved user is cleared and the first-run screen opens. */
class DialogClickListener(private val fragment: MainFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            2 -> {
                // Throws IllegalStateException if the fragment is detached when the button is
                // tapped.
                val context = fragment.requireContext()
                saveUserData(context, "")
                // CLEAR_TASK with NEW_TASK removes every activity in the task, so back cannot
                // return to the dashboard.
                fragment.startActivity(
                    Intent(context, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                fragment.requireActivity().finish()
            }
        }
    }
}
