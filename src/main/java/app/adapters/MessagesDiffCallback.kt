package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.sollerio.trustthread.models.MessagesModelClass

/**
 * Messages with the same id are the same row. Their contents are then compared with equals.
 */
internal class MessagesDiffCallback : DiffUtil.ItemCallback<MessagesModelClass>() {
    override fun areItemsTheSame(
        oldItem: MessagesModelClass,
        newItem: MessagesModelClass
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: MessagesModelClass,
        newItem: MessagesModelClass
    ): Boolean {
        return oldItem == newItem
    }
}
