/*
 * Supplies the home activity's default ViewModelProvider.Factory as a zero-argument function that
 * reads it when invoked.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.sollerio.trustthread.activities.HomeActivity
import kotlin.jvm.internal.Lambda

class HomeFactoryProvider(val activity: HomeActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
