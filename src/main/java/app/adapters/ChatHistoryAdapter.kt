/*
 * Shows chat-history rows in a RecyclerView, each built from a GetChatHistoryModel. Callers submit
 * a new list to differ, which diffs it off the main thread with ChatHistoryDiffCallback and tells
 * this adapter what changed; getItemCount and onBindViewHolder read differ.currentList.
 * onCreateViewHolder inflates one row layout for every view type. onBindViewHolder fills a row in
 * one of two ways: the row with the fixed special id gets the badge icon and a hidden time, and
 * every other row gets a status dot and a formatted time. Tapping a row passes its model to the
 * handler set through setOnItemClickListener, if one is set.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.UiResultHandler
import com.bumptech.glide.Glide
import com.sollerio.trustthread.R
import com.sollerio.trustthread.utils.Constants
import com.sollerio.trustthread.utils.createBeautifulTime

class ChatHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the shown list. Change rows with differ.submitList, not by notifying the adapter
     * directly, because the count and binding both read differ.currentList.
     */
    val differ = AsyncListDiffer(this, ChatHistoryDiffCallback())

    /**
     * Null means taps do nothing. The click lambda reads this field when the tap happens, so a
     * handler set after binding still applies.
     */
    private var onItemClickListener: UiResultHandler? = null

    fun getOnItemClickListener(): UiResultHandler? = onItemClickListener

    fun setOnItemClickListener(listener: UiResultHandler?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // The cast holds only because onCreateViewHolder makes nothing but ChatViewHolder.
        val holder = holder as ChatViewHolder

        // Only an exact match with this literal takes the special branch; any other id, including
        // one that differs only in case, is bound as a normal row.
        val isTrustThread = item.id == "trustthread"
        with(holder.binding) {
            if(isTrustThread){

            Glide.with(root.context).load(Constants.LISTENERS_PROFILE + item.listenerProfile).into(profileImage)
                trustThreadIcon.visibility = View.VISIBLE
                // Clears a status image a recycled normal row may have left behind.
                listenerStatus.setImageDrawable(null)
                listenerName.text = item.listenerName
                commonLastMessage.text = item.commonLastMessage

                unreadMessagesCount.text = item.listenerUnreadMessagesCount.toString()
                commonLastMessageTime.setVisibility(View.INVISIBLE)

                // Holders are recycled, so both branches set the badge, icon, status and time each
                // time. INVISIBLE keeps the layout space.
                if(item.listenerUnreadMessagesCount == 0){
                    unreadMessagesCount.visibility = View.INVISIBLE
                }else{
                    unreadMessagesCount.visibility = View.VISIBLE
                }

            }else{

                if(item.listenerUnreadMessagesCount == 0){
                    unreadMessagesCount.visibility = View.INVISIBLE
                }else{
                    unreadMessagesCount.visibility = View.VISIBLE
                }

                trustThreadIcon.visibility = View.INVISIBLE

                // Maps the status string: "active" and "busy" get their own icons, and any other
                // value shows the offline icon.
                listenerStatus.setImageResource(if(item.isListenerActive == "active") R.drawable.active_icon else if(item.isListenerActive == "busy") R.drawable.busy_icon else R.drawable.offline_icon)
                listenerName.text = item.listenerName
                commonLastMessage.text = item.commonLastMessage
                commonLastMessageTime.text = createBeautifulTime(item.commonLastMessageTime)
                commonLastMessageTime.visibility = View.VISIBLE
                unreadMessagesCount.text = item.listenerUnreadMessagesCount.toString()

                Glide.with(root.context).load(Constants.LISTENERS_PROFILE + item.listenerProfile).into(profileImage)

            }

            // Set on every bind, so a recycled holder sends the item bound now rather than the one
            // it showed before.
            root.setOnClickListener {
                onItemClickListener?.let { it(item) }
            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.one_listener_chat_history_adapter, parent, false)
        return ChatViewHolder(view)
    }

}
