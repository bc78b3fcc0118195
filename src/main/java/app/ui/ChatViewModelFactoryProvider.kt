/*
 * Lambda that returns the chat activity's default ViewModel provider factory whenever it is
 * invoked.
 */
package app.ui

import com.sollerio.trustthread.activities.TrustThreadChatActivity

class ChatViewModelFactoryProvider(val host: TrustThreadChatActivity) : () -> Any? {
    override fun invoke(): Any? = host.defaultViewModelProviderFactory
}
