/*
 * Ends the CallActivity and shows a toast. A nonzero mode first waits 5000 ms and then shows a
 * low-balance toast.
 */
package app.ui

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.sollerio.trustthread.activities.CallActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CallActivityRunnable(val mode: Int, val activity: CallActivity) : Runnable {
    override fun run() {
        // Mode 0 ends the call at once. Any other value waits 5000 ms first.
        if (mode == 0) {
            Toast.makeText(activity, "Call Ended !", Toast.LENGTH_SHORT).show()
            activity.finish()
        } else {
            // The wait runs in lifecycleScope, so the delayed finish is cancelled if the activity
            // is destroyed before 5000 ms pass.
            activity.lifecycleScope.launch {
                delay(5000)
                Toast.makeText(
                    activity, "Low Balance Call Ended", Toast.LENGTH_SHORT
                ).show()
                activity.finish()
            }
        }
    }
}
