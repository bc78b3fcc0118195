/*
 * A function object that yields the ViewModel factory for a home-screen view model whose store
 * owner comes from a Lazy. It fits wherever a () -> ViewModelProvider.Factory producer is taken,
 * and it prefers the owner's factory over the fragment's.
 */
package app.di

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.sollerio.trustthread.fragments.HomeFragment

class HomeFragmentFactoryProvider(private val fragment: HomeFragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) :
        () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy here resolves the owner only when a factory is first requested.
        val owner = ownerLazy.value
        // Owners without a default factory fall back to the fragment's own.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
