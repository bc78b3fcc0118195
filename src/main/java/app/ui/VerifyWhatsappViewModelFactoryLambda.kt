/*
 * Supplier lambda returning the activity's default ViewModelProvider factory each time it is
 * invoked.
 */
package app.ui

import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity

class VerifyWhatsappViewModelFactoryLambda(private val activity: VerifyWhatsappNumberActivity) : () -> Any? {
    override fun invoke(): Any? = activity.defaultViewModelProviderFactory
}
