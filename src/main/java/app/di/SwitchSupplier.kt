package app.di

import X2.d0_2
import com.sollerio.trustthread.fragments.ChatFragment
import com.sollerio.trustthread.fragments.HomeFragment
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.UiResultHandler
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * subject picks the cast or action applied to context; a context of the wrong type throws
 * ClassCastException.
 */
class SwitchSupplier(
    private val context: Any?,
    private val subject: Int
) : () -> Any? {

    /**
     * Wraps a function whose result must be a List, using subject 12.
     */
    constructor(function: () -> Any?) : this(function, 12)

    override fun invoke(): Any? = when (subject) {
        0 -> context as ChatFragment
        // Subjects 1, 3, 5 and 7 unwrap a nested supplier, whose result must be a
        // ViewModelStoreOwner.
        1 -> (context as SwitchSupplier).invoke() as ViewModelStoreOwner
        2 -> context as FavouriteListenersFragment
        3 -> (context as SwitchSupplier).invoke() as ViewModelStoreOwner
        4 -> context as HomeFragment
        5 -> (context as SwitchSupplier).invoke() as ViewModelStoreOwner
        6 -> context as MainFragment
        7 -> (context as SwitchSupplier).invoke() as ViewModelStoreOwner
        8 -> {
            val serializer = context as T2.d
            V2.b_2(
                B0.a.b(
                    "kotlinx.serialization.Polymorphic", V2.c.d, emptyArray<V2.f>(), UiResultHandler(serializer, 11)
                ), serializer.a
            )
        }
        9 -> ((context as ArrayList<*>)[0] as O2.o_2).b()
        10 -> {
            val descriptor = context as V2.g_2
            d0_2.e(descriptor, descriptor.i)
        }
        11 -> {
            val serializer = context as X2.I_2
            B0.a.b("kotlin.Unit", V2.j_2.g, emptyArray<V2.f>(), UiResultHandler(serializer, 13))
        }
        12 -> {
            try {
                (context as () -> Any?).invoke() as List<*>
            } catch (_: SSLPeerUnverifiedException) {
                emptyList<Certificate>()
            }
        }
        13 -> {
            val view = context as b2.d
            view.post(b2.a(view, 3))
            // Returns Unit so the result is never null.
            Unit
        }
        // Throws if d_2 is null or any element is not an X509Certificate.
        14 -> (context as d3.l_2).d_2!!
            .a()
            .map { it as X509Certificate }
        else -> (context as Array<*>).iterator()
    }
}
