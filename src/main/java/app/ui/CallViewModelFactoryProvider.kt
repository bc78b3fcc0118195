/*
 * Lambda that returns the CallActivity's default ViewModel provider factory each time it is
 * invoked.
 */
package app.ui

import com.sollerio.trustthread.activities.CallActivity

class CallViewModelFactoryProvider(val host: CallActivity) : () -> Any? {
    override fun invoke(): Any? = host.defaultViewModelProviderFactory
}
