/*
 * Supplies WalletActivity's default ViewModelProvider.Factory, reading it anew each time it is
 * invoked.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.sollerio.trustthread.activities.WalletActivity

class WalletDefaultFactory(private val activity: WalletActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
