/*
 * Lambda that gives the transaction activity's ViewModelStore for category 0 and its default
 * creation extras for any other category.
 */
package app.ui

import com.sollerio.trustthread.activities.TransactionActivity

class TransactionViewModelStoreProvider(
    val host: TransactionActivity,
    val category: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (category) {
            0 -> host.viewModelStore
            else -> host.defaultViewModelCreationExtras
        }
}
