/*
 * Returns the LoginOTPActivity's default ViewModelProvider.Factory, read from the activity on each
 * invoke rather than at construction.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.sollerio.trustthread.activities.LoginOTPActivity

internal class LoginOTPFactoryProducer(private val activity: LoginOTPActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
