/*
 * Binds the referral row once at construction, so its child views are looked up a single time.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollerio.trustthread.databinding.ReferralViewBinding

/** Row of layout/referral_view (ReferralAdapter). */
class ReferralHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ReferralViewBinding.bind(view)
}
