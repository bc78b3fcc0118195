/*
 * Treats two referrals as the same row only when they are equal, and as unchanged when their
 * account creation times match. DiffUtil checks contents only for rows it has already matched.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.sollerio.trustthread.models.GetReferralsModelClass

class ReferralDiffCallback : DiffUtil.ItemCallback<GetReferralsModelClass>() {
    override fun areItemsTheSame(
        oldItem: GetReferralsModelClass,
        newItem: GetReferralsModelClass
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: GetReferralsModelClass,
        newItem: GetReferralsModelClass
    ): Boolean {
        return oldItem.accountCreatedAt == newItem.accountCreatedAt
    }

}
