package app.ui

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.sollerio.trustthread.activities.CallActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CallActivityRunnable(val formKind: Int, val handler: CallActivity) : Runnable {
    override fun run() {
        // formKind 0 ends the call at once. Any other value waits 5000 ms first.
        if (formKind == 0) {
            Toast.makeText(handler, "Call Ended !", Toast.LENGTH_SHORT).show()
            handler.finish()
        } else {
            // The delay runs in lifecycleScope, so the toast and finish are cancelled if the
            // activity is destroyed during the wait.
            handler.lifecycleScope.launch {
                delay(5000)
                Toast.makeText(
                    handler, "Low Balance Call Ended", Toast.LENGTH_SHORT
                ).show()
                handler.finish()
            }
        }
    }
}
