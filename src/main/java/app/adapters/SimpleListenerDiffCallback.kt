package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.sollerio.trustthread.models.GetAllListenersModel

/**
 * Compares listener rows for the AsyncListDiffer in SimpleListenersAdapter.
 */
internal class SimpleListenerDiffCallback : DiffUtil.ItemCallback<GetAllListenersModel>() {
    override fun areItemsTheSame(
        oldItem: GetAllListenersModel,
        newItem: GetAllListenersModel
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: GetAllListenersModel,
        newItem: GetAllListenersModel
    ): Boolean {
        return oldItem == newItem
    }
}
