/*
 * Binds listener profiles (GetAllListenersModel) into detailed cards; rows are held in differ and
 * diffed by DetailedListenerDiffCallback. Each bind fills the status icon, name, age, rating,
 * languages, an experience bracket and the photo, and shows the voice call button only when the
 * listener supports calls. Two optional handlers receive the bound item: one for taps on the card
 * and one for the call button. Both are read when the click happens, so they can be set or swapped
 * after binding.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.di.HomeListenerClickHandler
import com.bumptech.glide.Glide
import com.sollerio.trustthread.R
import com.sollerio.trustthread.utils.Constants
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

 class DetailedListenersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val differ = AsyncListDiffer(this, DetailedListenerDiffCallback())
    private var onItemClickListener: HomeListenerClickHandler? = null
    /**
     * Separate from the card handler, so a call-button tap never also counts as a card tap. Null
     * means the button does nothing.
     */
    private var onCallClickListener: HomeListenerClickHandler? = null

    fun getOnItemClickListener(): HomeListenerClickHandler? = onItemClickListener

    fun setOnItemClickListener(listener: HomeListenerClickHandler?) {
        onItemClickListener = listener
    }

    fun getOnCallClickListener(): HomeListenerClickHandler? = onCallClickListener

    fun setOnCallClickListener(listener: HomeListenerClickHandler?) {
        onCallClickListener = listener
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as DetailedListenerViewHolder
        val item = differ.currentList[position]
        with(holder.binding) {

            // "active" and "busy" get their own icons; any other status shows the offline icon.
            listenerStatus.setImageResource(if(item.activeStatus == "active") R.drawable.active_icon else if(item.activeStatus == "busy") R.drawable.busy_icon else R.drawable.offline_icon)
            listenerName.text = item.name

            val gender = item.gender
            val dob = item.dob

            // The age counts only completed years, so a listener whose birthday is one day away
            // shows one year less. A dob not in yyyy-MM-dd form makes parse throw, and the bind
            // fails.
            val genderAge = "$gender, ${
                Period.between(
                    LocalDate.parse(dob, DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                    LocalDate.now()
                ).years
            } years"

            listenerGenderAge.text = genderAge
            listenerRatedBy.text = "(${item.ratedBy})"
            listenerDescription.text = item.aboutMe
            // Languages are shown as one comma-separated line; an empty list leaves the text
            // blank.
            providedServices.text = item.languagesKnows.joinToString(", ")
            // Brackets chatCompleted: 75 chats shows 50+, 5000 shows 1000+, 20000 shows 10000+,
            // and any count under 50 shows 10+.
            chatingExperience.text = "Experience- ${
                when (item.chatCompleted) {
                    in Int.MIN_VALUE..49 -> "10+"
                    in 50..99 -> "50+"
                    in 100..999 -> "100+"
                    in 1000..9999 -> "1000+"
                    in 10000..Int.MAX_VALUE -> "10000+"
                    else -> "Invalid"
                }
            } chats"
            ratingBar.rating = item.rating.toFloat()
            Glide.with(root.context).load(Constants.LISTENERS_PROFILE + item.profileImage).into(profileImage)

            // Listeners
            callBtn.setOnClickListener {
                // Passes the item bound at this moment, so a recycled holder never reports an
                // earlier listener.
                onCallClickListener?.let { it(item) }
            }

            root.setOnClickListener {
                onItemClickListener?.let { it(item) }
            }

            // GONE frees the button's space. Both branches set visibility because the holder may
            // carry the other state from an earlier row.
            if (item.callSupports) {
                voiceCallBtn.visibility = View.VISIBLE
            } else {
                voiceCallBtn.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.detailed_listener_adapter, parent, false)
        return DetailedListenerViewHolder(view);
    }

}
