/*
 * Lambda that returns the CallActivity's ViewModelStore for category 0 and its default creation
 * extras for any other category.
 */
package app.ui

import com.sollerio.trustthread.activities.CallActivity

class CallViewModelStoreProvider(
    val category: Int,
    val host: CallActivity
) : () -> Any? {
    override fun invoke(): Any? =
        when (category) {
            0 -> host.viewModelStore
            else -> host.defaultViewModelCreationExtras
        }
}
