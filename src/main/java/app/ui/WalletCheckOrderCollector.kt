/*
 * Collects checkOrderStatus with collectLatest, passing each latest value to a
 * WalletResultObserver that holds the given dialog and activity.
 */
package app.ui

import android.app.Dialog
import com.sollerio.trustthread.activities.WalletActivity
import kotlinx.coroutines.flow.collectLatest

class WalletCheckOrderCollector(
    private val dialog: Dialog,
    private val activity: WalletActivity,
) {
    suspend fun collect() {
        activity.viewModel.checkOrderStatus.collectLatest(WalletResultObserver(dialog, activity, null) as suspend (Any?) -> Unit)
    }
}
