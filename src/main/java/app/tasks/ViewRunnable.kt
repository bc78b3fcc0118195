/*
 * Runs one deferred action chosen by kind, with target as its only input. Unlike DispatchRunnable
 * it has no argument, and its constructor takes target before kind. Kinds without a branch do
 * nothing when run, and a target of the wrong type throws ClassCastException at run time.
 */
package app.tasks

import android.view.inputmethod.InputMethodManager
import com.cashfree.pg.core.api.view.CFNetworkImageView
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler
import com.cashfree.pg.image_caching.database.ImageCachingDatabase
import com.cashfree.pg.network.NetworkRequest
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.sollerio.trustthread.MainActivity
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.SplashActivity
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner

class ViewRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> CFNetworkImageView.a(target as CFNetworkImageView)
            1 -> {
                val activity = target as SplashActivity
                // Kind 1 routes away from the splash screen. A non-empty stored user opens
                // HomeActivity, and any other value opens MainActivity. Both paths finish the
                // splash activity, so Back does not return to it.
                if (activity.getUserFromSharedPref() != "") {
                    activity.startActivity(android.content.Intent(activity, HomeActivity::class.java))
                    activity.finish()
                } else {
                    activity.startActivity(android.content.Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }

            9 -> GooglePlayIntegrityHandler.c(target as GooglePlayIntegrityHandler)
            10 -> ImageCachingDatabase.d(target as ImageCachingDatabase)
            11 -> NetworkRequest.b(target as NetworkRequest)
            12 -> CFDropSeamlessActivity.m(target as String)
            14 -> (target as ListenerRegistration).remove()
            15 -> TransactionRunner.b(target as TransactionRunner)
            20 -> (target as CarouselLayoutManager).requestLayout()
            24 -> {
                val view = target as android.view.View
                // ContextCompat.getSystemService returns null when the service is unavailable, and
                // the !! below then throws NullPointerException. SHOW_IMPLICIT marks the keyboard
                // request as one the user did not explicitly make.
                val inputMethodManager =
                    androidx.core.content.ContextCompat.getSystemService(
                        view.context,
                        InputMethodManager::class.java,
                    )
                inputMethodManager!!.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
