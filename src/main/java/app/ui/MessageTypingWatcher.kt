/*
 * Debounces the typing status for one chat. Each text change reports "Typing..." through the
 * activity's view model and cancels the runnable still pending. The same edit then posts a fresh
 * DispatchRunnable to run 3000 ms later, so that runnable runs only after three seconds with no
 * further edits.
 */
package app.ui

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import app.dispatch.DispatchRunnable
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.utils.getUserFromSharedPref
import kotlin.jvm.internal.Ref

internal class MessageTypingWatcher(
    private val activity: MessagesActivity,
    private val chatId: String,
    private val pendingRunnable: Ref.ObjectRef<Runnable?>,
    private val handler: Handler
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Log.d("@@@", "onCreate: changes")
        activity.mainViewModel.changeUserStatus(activity.getUserFromSharedPref(), chatId, "Typing...")
        // pendingRunnable is shared between calls, so the runnable stored by the previous
        // afterTextChanged is the one removed here before a new one is posted.
        pendingRunnable.element?.let { handler.removeCallbacks(it) }
    }

    override fun afterTextChanged(s: Editable?) {
        val newRunnable = DispatchRunnable(3, activity, chatId)
        pendingRunnable.element = newRunnable
        handler.postDelayed(newRunnable, 3000)
    }
}
