/*
 * Lists referred contacts with a name, a masked phone number and an action button whose label
 * depends on whether the first recharge is done. Clicks on that button go to an
 * ActivityClickListener built with this adapter and the row's model.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityClickListener
import app.ui.UiResultHandler
import com.sollerio.trustthread.R

class ReferralAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener:UiResultHandler? = null
    val differ = AsyncListDiffer(this, ReferralDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReferralHolder).apply {
            val model = differ.currentList[position]
            // Keeps the first character and everything from index 8 on, and puts seven x's in
            // place of indices 1 to 7, so "0123456789" becomes "0xxxxxxx89". The number must have
            // at least eight characters.
            var phoneNumber = model.phone
            // Mask the middle digits of the phone number
            phoneNumber = (phoneNumber.substring(0, 1) + "xxxxxxx" + phoneNumber.substring(8, phoneNumber.length))
            if (model.isFirstRechargeDone){
                binding.actionView.text = "Bonus Earned"
            } else {
                binding.actionView.text = "Send Reminder"
            }
            binding.nameView.text = model.name
            binding.phoneView.text = phoneNumber
            binding.actionView.setOnClickListener(ActivityClickListener(9,this@ReferralAdapter,model))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.referral_view,parent,false)
        return ReferralHolder(view)
    }
}
