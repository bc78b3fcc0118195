/*
 * Returns the SplashActivity's default ViewModelProvider.Factory, read from the activity on each
 * invoke rather than at construction.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.sollerio.trustthread.activities.SplashActivity

internal class SplashFactoryProducer(private val activity: SplashActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
