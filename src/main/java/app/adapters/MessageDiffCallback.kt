/*
 * Tells DiffUtil that two messages are one row when their ids match, and that the row needs
 * rebinding when the two objects are not equal.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.sollerio.trustthread.models.TrustThreadMessages

class MessageDiffCallback : DiffUtil.ItemCallback<TrustThreadMessages>() {
    override fun areItemsTheSame(oldItem: TrustThreadMessages, newItem: TrustThreadMessages): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TrustThreadMessages, newItem: TrustThreadMessages): Boolean {
        return oldItem == newItem
    }
}
