/*
 * Collects orderStatus with collectLatest, passing each latest value to a PaymentResultCollector
 * that holds the given dialog and activity.
 */
package app.ui

import android.app.Dialog
import com.sollerio.trustthread.activities.WalletActivity
import kotlinx.coroutines.flow.collectLatest

class WalletOrderStatusCollector(
    private val dialog: Dialog,
    private val activity: WalletActivity,
) {
    suspend fun collect() {
        activity.viewModel.orderStatus.collectLatest(PaymentResultCollector(dialog, activity, null) as suspend (Any?) -> Unit)
    }
}
