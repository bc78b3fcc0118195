package app.tasks

import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import work.PendingWork
import com.cashfree.pg.core.api.view.CFNetworkImageView
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler
import com.cashfree.pg.image_caching.database.ImageCachingDatabase
import com.cashfree.pg.network.NetworkRequest
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.sollerio.trustthread.MainActivity
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.SplashActivity
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.google.android.gms.common.api.internal.u_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.f
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.installations.FirebaseInstallations
import com.onesignal.common.threading.Waiter
import com.onesignal.core.internal.application.impl.ApplicationService
import com.onesignal.core.internal.purchases.impl.TrackGooglePurchase
import com.onesignal.core.internal.startup.StartupService
import app.dispatch2.ActionDispatcher
import app.net.BatchCallback
import executors.TaskExecutor
import jobstate.JobState
import scheduler.Batch
import scheduler.ScheduledAction
import scheduler.RefreshTask
import inputicons.ClearIconController
import inputicons.DropdownIconController

/**
 * This is a single-object variant: the constructor takes target first and kind second, the reverse
 * of DispatchRunnable. kind selects the branch, and target is cast accordingly.
 */
class ViewRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> CFNetworkImageView.a(target as CFNetworkImageView)
            1 -> {
                val activity = target as SplashActivity
                // Any non-empty stored user opens HomeActivity, and an empty string opens
                // MainActivity. Both paths finish the splash activity, so Back does not return to
                // it.
                if (activity.getUserFromSharedPref() != "") {
                    activity.startActivity(android.content.Intent(activity, HomeActivity::class.java))
                    activity.finish()
                } else {
                    activity.startActivity(android.content.Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }

            2 -> StartupService.a(target as StartupService)
            3 -> Carousel.a(target as Carousel)
            4 -> DefaultSpecialEffectsController.g(target as ArrayList<*>)
            5 -> Fragment.d(target as Fragment)
            6 -> (target as InvalidationTracker).onAutoCloseCallback()
            7 -> CoroutineWorker.a(target as CoroutineWorker)
            8 -> {
                val worker = target as PendingWork
                (worker.executor as TaskExecutor).execute(ActionDispatcher(worker, 14))
            }
            9 -> GooglePlayIntegrityHandler.c(target as GooglePlayIntegrityHandler)
            10 -> ImageCachingDatabase.d(target as ImageCachingDatabase)
            11 -> NetworkRequest.b(target as NetworkRequest)
            12 -> CFDropSeamlessActivity.m(target as String)
            13 -> (target as f).a()
            14 -> (target as ListenerRegistration).remove()
            15 -> TransactionRunner.b(target as TransactionRunner)
            16 -> FirebaseInstallations.d(target as FirebaseInstallations)
            17 -> ApplicationService.b(target as Waiter)
            18 -> TrackGooglePurchase.a(target as TrackGooglePurchase)
            19 -> ConstraintTrackingWorker.a(target as ConstraintTrackingWorker)
            20 -> (target as CarouselLayoutManager).requestLayout()
            21 -> {
                val action = target as ScheduledAction
                val handle = action.handle
                if (handle != null) {
                    // Cancel only while the job is neither completed nor cancelled
                    val state = handle.job as JobState
                    if (!state.completed && !state.cancelled) {
                        handle.cancel()
                    }
                }
                action.pendingTask = null
            }
            22 -> (target as RefreshTask).perform()
            23 -> {
                val batch = target as Batch
                // Posting defers the callback to the owner's dispatcher instead of running it
                // inside this call.
                batch.owner.dispatcher.post(BatchCallback(batch.owner, 17))
            }
            24 -> {
                val view = target as android.view.View
                val inputMethodManager =
                    androidx.core.content.ContextCompat.getSystemService(
                        view.context,
                        InputMethodManager::class.java,
                    )
                // The !! throws if the system service cannot be obtained. SHOW_IMPLICIT marks the
                // request as implicit, which the system may decline.
                inputMethodManager!!.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
            }
            25 -> {
                val helper = target as u_2
                // helper.c is cleared before either branch runs. While continueSettling(true)
                // returns true, helper.b repeats with helper.b. Otherwise, only h == 2 reaches
                // behavior.f.
                helper.c = false
                val behavior = helper.e as SideSheetBehavior<*>
                val vdh = behavior.j
                if (vdh != null && vdh.continueSettling(true)) {
                    helper.b(helper.b)
                } else if (behavior.h == 2) {
                    behavior.f(helper.b)
                }
            }
            26 -> (target as ClearIconController).animateIcon(true)
            27 -> {
                val selectionListWidget = target as DropdownIconController
                val popupShowing = selectionListWidget.autoCompleteView.isPopupShowing
                // isPopupShowing is read once, so the icon state and popupShown always agree.
                selectionListWidget.setIconChecked(popupShowing)
                selectionListWidget.popupShown = popupShowing
            }
            else -> (target as TextInputLayout).d_2.requestLayout()
        }
    }
}
