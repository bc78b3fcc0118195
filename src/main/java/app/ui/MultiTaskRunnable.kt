/*
 * Dispatches on an integer id to one of several unrelated actions and carries three untyped
 * arguments that each branch casts to the types it expects. Id 0 starts an outgoing call on a
 * CallActivity. Ids 6 to 16 forward their arguments to static methods of Cashfree payment and
 * Firestore classes. Pairing an id with the wrong arguments fails with ClassCastException at run
 * time, not at compile time.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cashfree.pg.base.IAction
import com.cashfree.pg.core.api.ui.CashfreeCoreNativeVerificationActivity
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails
import com.cashfree.pg.image_caching.database.ImageCachingDatabase
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.QuickCheckout
import com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog
import com.sollerio.trustthread.activities.CallActivity
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

/**
 * first, second and third have no fixed meaning; their types depend on id. Each construction must
 * supply them in the order its branch casts them.
 */
class MultiTaskRunnable(val first: Any?, val second: Any?, val third: Any?, val id: Int) : Runnable {

    override fun run() {
        val id = id
        if (id == 0) {
            // For id 0, CallEventHandler passes the activity, the target channel it was built
            // with, and the channel name reported on join success, in that order.
            val activity = first as CallActivity
            val targetChannel = second as String
            val channel = third as String
            // Loops the caller tune so it keeps playing until stopped elsewhere, routes audio away
            // from the speakerphone, and starts the call's countdown timer.
            activity.callerTune.isLooping = true
            activity.callerTune.start()
            // rtcEngine may be null, in which case only the speakerphone setting is skipped and
            // the rest still runs.
            activity.rtcEngine?.setEnableSpeakerphone(false)
            activity.countDownTimer.start()
            // Sends the call notification through the view model with the user read from shared
            // preferences, the target channel and the joined channel.
            activity.mainViewModel.sendCallNotificationToListener(
                activity.getUserFromSharedPref(), targetChannel, channel
            )
            Toast.makeText(activity, "Call Initiated", Toast.LENGTH_SHORT).show()
        } else if (id == 1) {
        } else if (id == 2) {
        } else if (id == 3) {
        } else if (id == 4) {
        } else if (id == 6) {
            // Ids 6 to 16 each cast the three arguments and pass them straight to a static method.
            // None of those calls returns a value that is used here.
            CashfreeCoreNativeVerificationActivity.p(
                this.first as CashfreeCoreNativeVerificationActivity, second as String, third as String
            )
        } else if (id == 7) {
            ImageCachingDatabase.c(first as ImageCachingDatabase, second as List<*>, third as IAction<*>)
        } else if (id == 8) {
            ImageCachingDatabase.a(this.first as ImageCachingDatabase, second as String, third as IAction<*>)
        } else if (id == 9) {
            CashfreeNativeCheckoutActivity.n(
                first as CashfreeNativeCheckoutActivity, second as QuickCheckout, third as OrderDetails
            )
        } else if (id == 10) {
            UPIAppsBottomSheetDialog.g(first as CoordinatorLayout, second as View, third as FrameLayout)
        } else if (id == 11) {
            val async = first as AsyncEventListener<*>
            AsyncEventListener.a(async, second, third as FirebaseFirestoreException?)
        } else if (id == 12) {
            val firestoreClient = first as FirestoreClient
            FirestoreClient.c(firestoreClient, second as BundleReader, third as LoadBundleTask)
        } else if (id == 13) {
            FirestoreClient.e(first as FirestoreClient, second as List<*>, third as TaskCompletionSource<*>)
        } else if (id == 14) {
            FirestoreClient.i(first as FirestoreClient, second as String, third as TaskCompletionSource<*>)
        } else if (id == 15) {
            AsyncQueue.b(first as Runnable, second as Array<Throwable?>, third as Semaphore)
        } else if (id == 16) {
            AsyncQueue.c(first as Callable<*>, second as Executor, third as TaskCompletionSource<*>)
        } else {
        }
    }
}
