/*
 * Shows a transaction history. Each row gets an arrow icon chosen by whether the amount is a
 * credit, a time string formatted by createTimeForTransactions, the amount with a "coins" suffix
 * and the status message, all read from the differ's current list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.R
import com.sollerio.trustthread.utils.createTimeForTransactions

class TransactionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncListDiffer(this, TransactionDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TransactionHolder).apply {
            val model = differ.currentList[position]
            // A true credit gets the up arrow; false, or any other value the else branch catches,
            // gets the down arrow.
            when(model.isAmountCredit){
                true -> {
                    binding.iconView.setImageDrawable(binding.root.context.getDrawable(R.drawable.ic_arrow_up_24))
                }
                else -> {
                    binding.iconView.setImageDrawable(binding.root.context.getDrawable(R.drawable.ic_arrow_down_24))
                }
            }
            binding.timeText.text = createTimeForTransactions(model.transactionCreatedAt)
            // totalAmountDeduct is shown the same way for credits and debits, so an amount of 50
            // reads "50 coins".
            binding.amountText.text = "${model.totalAmountDeduct} coins"
            binding.statusText.text = model.statusMessage
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.transaction_details_view,parent,false)
        return TransactionHolder(view)
    }
}
