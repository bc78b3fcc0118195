/*
 * Binds the listener-text row once at construction, sharing its binding class with the other
 * message holders.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.databinding.MessageViewBinding

/** Row of layout/recieved_message_view (MessagesAdapter, the listener's text). */
class TextMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = MessageViewBinding.bind(view)
}
