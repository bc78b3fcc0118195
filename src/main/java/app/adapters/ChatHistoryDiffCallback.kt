/*
 * Tells the chat-history differ how to match rows: the same id means the same row, and that row is
 * redrawn only when equals reports a difference.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.sollerio.trustthread.models.GetChatHistoryModel

internal class ChatHistoryDiffCallback : DiffUtil.ItemCallback<GetChatHistoryModel>() {
    override fun areItemsTheSame(
        oldItem: GetChatHistoryModel,
        newItem: GetChatHistoryModel
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: GetChatHistoryModel,
        newItem: GetChatHistoryModel
    ): Boolean {
        return oldItem == newItem
    }
}
