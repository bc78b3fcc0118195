/*
 * Binds the listener row once in the constructor, so every later use of this holder reads its
 * child views through binding.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.databinding.DetailedListenerAdapterBinding

/** Row of layout/detailed_listener_adapter (DetailedListenersAdapter). */
class DetailedListenerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = DetailedListenerAdapterBinding.bind(view)
}
