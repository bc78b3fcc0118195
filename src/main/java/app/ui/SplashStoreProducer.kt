/*
 * Returns the activity's viewModelStore when kind is 0; any other kind, for example 1, returns its
 * default creation extras.
 */
package app.ui

import com.sollerio.trustthread.activities.SplashActivity

internal class SplashStoreProducer(private val activity: SplashActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
