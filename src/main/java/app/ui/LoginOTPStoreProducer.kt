/*
 * Returns the activity's viewModelStore when kind is 0; any other kind, for example 1, returns its
 * default creation extras.
 */
package app.ui

import com.sollerio.trustthread.activities.LoginOTPActivity

internal class LoginOTPStoreProducer(private val activity: LoginOTPActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
