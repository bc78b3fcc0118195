/*
 * Binds its row view once, when the holder is made, with the same binding class as the text
 * holders.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.databinding.MessageViewBinding

/** Row of layout/other_message_view (MessagesAdapter, a message that is not text). */
class OtherMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = MessageViewBinding.bind(view)
}
