/*
 * A function object whose result depends on the integer subject given at construction. Even codes
 * 0 to 6 cast the held context to a specific fragment type. Odd codes 1 to 7 invoke a nested
 * SwitchSupplier and cast its result to ViewModelStoreOwner. Code 12 calls a held function and
 * expects a List, and any other code iterates an Array. The one-argument constructor selects code
 * 12.
 */
package app.di

import com.sollerio.trustthread.fragments.ChatFragment
import com.sollerio.trustthread.fragments.HomeFragment
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.UiResultHandler
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class SwitchSupplier(
    private val context: Any?,
    private val subject: Int
) : () -> Any? {

    constructor(function: () -> Any?) : this(function, 12)

    override fun invoke(): Any? = when (subject) {
        0 -> context as ChatFragment
        // Example: SwitchSupplier(SwitchSupplier(frag, 0), 1) returns frag, cast first to
        // ChatFragment and then to ViewModelStoreOwner. A wrong type throws ClassCastException.
        1 -> (context as SwitchSupplier).invoke() as ViewModelStoreOwner
        2 -> context as FavouriteListenersFragment
        3 -> (context as SwitchSupplier).invoke() as ViewModelStoreOwner
        4 -> context as HomeFragment
        5 -> (context as SwitchSupplier).invoke() as ViewModelStoreOwner
        6 -> context as MainFragment
        7 -> (context as SwitchSupplier).invoke() as ViewModelStoreOwner
        12 -> {
            // An SSLPeerUnverifiedException from the wrapped function yields an empty certificate
            // list instead of propagating. Other exceptions pass through.
            try {
                (context as () -> Any?).invoke() as List<*>
            } catch (_: SSLPeerUnverifiedException) {
                emptyList<Certificate>()
            }
        }
        else -> (context as Array<*>).iterator()
    }
}
