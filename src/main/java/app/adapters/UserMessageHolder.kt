/*
 * Binds the user-text row once at construction, with the same binding class the other message
 * holders use.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.databinding.MessageViewBinding

/** Row of layout/user_message_view (MessagesAdapter, the user's text). */
class UserMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = MessageViewBinding.bind(view)
}
