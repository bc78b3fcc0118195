/*
 * Matches two transactions as the same row only when they are equal, and reports that row's
 * contents as unchanged when their ids match.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.sollerio.trustthread.models.GetTransactionsModel

class TransactionDiffCallback : DiffUtil.ItemCallback<GetTransactionsModel>() {
    override fun areItemsTheSame(
        oldItem: GetTransactionsModel,
        newItem: GetTransactionsModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: GetTransactionsModel,
        newItem: GetTransactionsModel
    ): Boolean {
        return oldItem.id == newItem.id
    }

}
