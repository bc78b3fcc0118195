/*
 * Supplies the intro activity's default view model factory, read again on each invoke call.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.sollerio.trustthread.activities.IntroActivityActivity

class IntroViewModelFactoryProvider(val activity: IntroActivityActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = this.activity.defaultViewModelProviderFactory
}
