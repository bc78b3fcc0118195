/*
 * Runs one of several deferred actions when run() is called, chosen by the integer kind fixed at
 * construction, casting target and argument to the types that branch expects. Each instance holds
 * exactly one action, so a caller packs a receiver and one value into it and passes it to anything
 * that accepts a Runnable. Kinds with no matching branch fall through the when, and run returns
 * without doing anything. A target or argument of the wrong type for its kind throws
 * ClassCastException only when run executes, not at construction.
 */
package app.dispatch

import android.content.Context
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import android.app.Activity
import android.app.job.JobParameters
import androidx.profileinstaller.ProfileInstallerInitializer
import com.cashfree.pg.base.CFEventBus
import com.cashfree.pg.core.api.utils.CFUPIUtil
import com.cashfree.pg.core.api.view.CFNetworkImageView
import com.cashfree.pg.core.hidden.payment.handler.CFCardPaymentHandler
import com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler
import com.cashfree.pg.core.hidden.payment.handler.CFUpiIntentPaymentHandler
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView
import com.sollerio.trustthread.activities.CallActivity
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient

class DispatchRunnable(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : Runnable {

    /**
     * Profile-installer form: it builds kind 8 with the context as target and the initializer as
     * argument, which is the reverse of the order the parameters are given in.
     */
    constructor(initializer: ProfileInstallerInitializer, context: Context) : this(8, context, initializer)

    override fun run() {
        when (kind) {
            0 -> CFUPIUtil.a(
                target as android.content.Context,
                argument as CFUPIUtil.UPIAppsCallback,
            )

            1 -> CFNetworkImageView.b(target as CFNetworkImageView, argument as ByteArray)
            2 -> {
                // Kind 2 reacts to a listener joining the call. It stops the ringtone and cancels
                // the countdown before starting the call timer, hides the bound text view and
                // shows a toast, then calls doCall last.
                val activity = target as CallActivity
                // The argument is the listener id. It is handed to doCall.
                val listenerId = argument as String

                // Cancel the ringtone
                activity.callerTune.stop()
                activity.countDownTimer.cancel()

                // Start the call timer
                activity.callTimer.start()
                (activity.getBinding().binding as TextView).visibility = android.view.View.GONE
                Toast.makeText(activity, "Listener Joined", Toast.LENGTH_SHORT).show()


                // doCall receives the stored user, the listener id and the activity's last message,
                // read at the moment this runs.
                activity.getMainViewModel().doCall(activity.getUserFromSharedPref(), listenerId, activity.channelName)
            }

            3 -> {
                // Kind 3 logs a fixed message, then passes the stored user, the listener id and
                // the status string "Online" to changeUserStatus. The stored user is read when run
                // executes.
                val activity = target as MessagesActivity
                val listenerId = argument as String
                Log.d("@@@", "No changes detected in 3 seconds, executing alternative code.")
                activity.getMainViewModel()
                    .changeUserStatus(activity.getUserFromSharedPref(), listenerId, "Online")
            }






            16 -> {
                val service =  target as JobInfoSchedulerService
                // Passing false as wantsReschedule tells the job scheduler that the job is done
                // and should not be retried.
                service.jobFinished(argument as JobParameters, false)
            }
            17 -> CFEventBus.a(target as CFEventBus, argument)
            18 -> CFCardPaymentHandler.a(
                target as CFCardPaymentHandler,
                argument as PaymentResponse,
            )

            19 -> CFPayLaterPaymentHandler.a(
                target as CFPayLaterPaymentHandler,
                argument as PaymentResponse,
            )

            20 -> CFUpiIntentPaymentHandler.a(
                target as CFUpiIntentPaymentHandler,
                argument as PaymentResponse,
            )

            21 -> UPIView.b(target as UPIView, argument as ArrayList<*>)
            // Kinds 22 and 23 differ only in the target type: 22 takes a FragmentActivity and 23 a
            // plain Activity, and each takes a Runnable argument.
            22 -> ActivityScope.a(target as androidx.fragment.app.FragmentActivity, argument as Runnable)
            23 -> ActivityScope.b(target as Activity, argument as Runnable)
            24 -> FirestoreClient.s(target as FirestoreClient, argument as TaskCompletionSource<*>)
            25 -> FirestoreClient.u(target as FirestoreClient, argument as User)
            26 -> {
                val client = target as FirestoreClient
                // Here the argument list comes first and the client second, the reverse of the
                // order in kinds 24 and 25.
                FirestoreClient.q(argument as List<*>, client)
            }
        }
    }
}
