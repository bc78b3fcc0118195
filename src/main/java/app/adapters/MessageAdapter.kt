/*
 * Shows a list of messages. Each row is inflated from the received-message layout and only its
 * message text is bound. Rows come from the differ's current list, which changes when callers
 * submit a new list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.R

class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exposed as a plain field for Java callers; a list submitted here is diffed off the main
     * thread before the rows update.
     */
    @JvmField
    val differ = AsyncListDiffer(this, MessageDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageHolder).apply {
            val messageData = differ.currentList[position]
            binding.messageText.text = messageData.message
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recieved_message_view,parent,false)
        return MessageHolder(view)
    }
}
