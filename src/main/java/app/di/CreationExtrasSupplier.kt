/*
 * Supplies CreationExtras for view model creation from a lazily resolved owner. It uses the
 * owner's default extras when it has a default factory, and Empty otherwise.
 */
package app.di

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The Lazy is resolved only here, so the owner is looked up when extras are first
        // requested.
        val owner = ownerLazy.value

        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
