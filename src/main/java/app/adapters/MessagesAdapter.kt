/*
 * Lays out a chat list where each message picks one of three row kinds from its type and sender.
 * getItemViewType chooses a number, onCreateViewHolder maps that number to a layout and holder
 * class, and onBindViewHolder fills the message text after checking the holder's class. The three
 * methods must agree, so a new kind needs a number, a layout branch and a bind branch.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.R

class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val viewTypeUser = 1
    val viewTypeOther = 3
    val differ = AsyncListDiffer(this, MessagesDiffCallback())
    val currentList get() = differ.currentList

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Text from "user" gives 1, text from anyone else gives the base adapter's default of 0, and
     * any other type gives 3. So a text message from another sender lands in the else branch of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val messagesData = differ.currentList[position]
        return when (messagesData.messageType) {
            "text" -> {
                if (messagesData.messageFrom == "user") {
                    viewTypeUser
                } else super.getItemViewType(position)
            }
            else -> {
                viewTypeOther
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val messageData = currentList[position]
        when {
            // Compares exact classes, so a subclass of either holder would fall through to the
            // TextMessageHolder cast.
            holder.javaClass == UserMessageHolder::class.java -> {
                (holder as UserMessageHolder).apply {
                    binding.messageText.text = messageData.messages
                }
            }
            holder.javaClass == OtherMessageHolder::class.java -> {
                (holder as OtherMessageHolder).apply {
                    binding.messageText.text = messageData.messages
                }
            }
            else -> {
                (holder as TextMessageHolder).apply {
                    binding.messageText.text = messageData.messages
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        viewTypeUser -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.user_message_view, parent, false)
            UserMessageHolder(view)
        }
        viewTypeOther -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.other_message_view, parent, false)
            OtherMessageHolder(view)
        }
        else -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recieved_message_view, parent, false)
            TextMessageHolder(view)
        }
    }
}
