/*
 * Supplier lambda returning the activity's ViewModelStore for mode 0 and its default creation
 * extras for any other mode.
 */
package app.ui

import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity

class VerifyWhatsappStoreLambda(
    private val activity: VerifyWhatsappNumberActivity,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
