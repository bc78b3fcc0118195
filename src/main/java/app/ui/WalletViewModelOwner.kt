/*
 * Lazily supplies WalletActivity's viewModelStore for kind 0, and its default creation extras for
 * any other kind.
 */
package app.ui

import com.sollerio.trustthread.activities.WalletActivity

class WalletViewModelOwner(private val activity: WalletActivity, private val kind: Int) : Function0<Any> {
    override fun invoke() = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
