/*
 * Binds the row view once when the holder is created, so a recycled row reuses the same view
 * references on every rebind.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.databinding.OneListenerChatHistoryAdapterBinding

/** Row of layout/one_listener_chat_history_adapter (ChatHistoryAdapter). */
class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = OneListenerChatHistoryAdapterBinding.bind(view)
}
