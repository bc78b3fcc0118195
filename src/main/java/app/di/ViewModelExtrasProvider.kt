/*
 * Returns the owner's default view-model creation extras, or empty extras if it lacks a default
 * factory; the owner is resolved lazily, at the first call.
 */
package app.di

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider (private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> CreationExtras{

    override fun invoke(): CreationExtras {
        val owner = ownerProvider.value
        val hasExtras = owner as? HasDefaultViewModelProviderFactory

        return if (hasExtras!=null){
            hasExtras.defaultViewModelCreationExtras
        }else{
            CreationExtras.Empty
        }
    }
}
