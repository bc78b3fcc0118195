/*
 * Makes the same factory choice for MainFragment. As a () -> ViewModelProvider.Factory it can be
 * passed as a producer, and each invoke prefers the lazily resolved owner's default factory over
 * the fragment's.
 */
package app.di

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MainFragmentFactoryProvider(private val fragment: MainFragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) :
        () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy here defers resolving the owner until a factory is needed.
        val owner = ownerLazy.value
        // Owners that supply no default factory use the fragment's own.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
