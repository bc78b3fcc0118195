/*
 * For modes 0 to 3, returns the ViewModelStore of a lazily resolved owner, reading the Lazy on
 * each call. Any other mode returns the held object unchanged.
 */
package app.di

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val owner: Any?, private val mode: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (mode) {
        0, 1, 2, 3 -> {
            val lazy = owner as Lazy<ViewModelStoreOwner>
            lazy.value.viewModelStore
        }
        else -> owner
    }
}
