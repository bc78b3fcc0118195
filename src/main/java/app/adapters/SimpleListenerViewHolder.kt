/*
 * Binds the listener row once at construction, and all later reads of its child views go through
 * binding.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.databinding.SimpleListenerAdapterBinding

/** Row of layout/simple_listener_adapter (SimpleListenersAdapter). */
class SimpleListenerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = SimpleListenerAdapterBinding.bind(view)
}
