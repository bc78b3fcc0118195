/*
 * Returns the TransactionActivity's default ViewModelProvider.Factory, read from the activity on
 * each invoke rather than at construction.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.sollerio.trustthread.activities.TransactionActivity

internal class TransactionFactoryProducer(private val activity: TransactionActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
