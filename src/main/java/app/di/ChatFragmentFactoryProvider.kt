/*
 * Supplies a ViewModelProvider.Factory on demand for a ChatFragment, and reads the lazily created
 * store owner only when invoked.
 */
package app.di

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.sollerio.trustthread.fragments.ChatFragment

class ChatFragmentFactoryProvider(fragment: ChatFragment, ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    val fragment: ChatFragment
    val ownerLazy: Lazy<ViewModelStoreOwner>

    init {
        this.fragment = fragment
        this.ownerLazy = ownerLazy
    }

    // Prefers the owner's default factory and falls back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value here creates the owner. An owner without a default factory gives
        // null through the safe cast.
        val owner = ownerLazy.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
