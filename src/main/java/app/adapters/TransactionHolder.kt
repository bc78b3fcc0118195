/*
 * Binds the transaction row once at construction, so a recycled holder keeps the same child view
 * references.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.databinding.TransactionDetailsViewBinding

/** Row of layout/transaction_details_view (TransactionAdapter). */
class TransactionHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = TransactionDetailsViewBinding.bind(view)
}
