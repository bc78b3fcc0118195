/*
 * Returns the SignUpActivity's default ViewModelProvider.Factory, read from the activity on each
 * invoke rather than at construction.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.sollerio.trustthread.activities.SignUpActivity

internal class SignUpFactoryProducer(private val activity: SignUpActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
