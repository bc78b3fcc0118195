/*
 * Returns the LoginPhoneActivity's default ViewModelProvider.Factory, read from the activity on
 * each invoke rather than at construction.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.sollerio.trustthread.activities.LoginPhoneActivity

internal class LoginPhoneFactoryProducer(private val activity: LoginPhoneActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
