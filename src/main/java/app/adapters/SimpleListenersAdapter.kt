/*
 * Shows listeners as compact rows (name, gender with age, photo); rows are held in differ and
 * diffed by SimpleListenerDiffCallback. Taps on a row and taps on its call button go to two
 * separate optional handlers, each receiving the bound item. The handlers are read when the click
 * happens, so they can be set after the list is shown.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.di.ListenerClickHandler
import com.bumptech.glide.Glide
import com.sollerio.trustthread.R
import com.sollerio.trustthread.utils.Constants
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

class SimpleListenersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Change rows only through differ.submitList; getItemCount and binding read
     * differ.currentList.
     */
    val differ = AsyncListDiffer(this, SimpleListenerDiffCallback())
    /**
     * Null means row taps do nothing.
     */
    private var onItemClickListener: ListenerClickHandler? = null
    private var onCallClickListener: ListenerClickHandler? = null
    /** Called once the user confirms removing a row (RemoveFavouriteListener). */
    var onRemoveClickListener: ListenerClickHandler? = null

    fun getOnItemClickListener(): ListenerClickHandler? = onItemClickListener

    fun setOnItemClickListener(listener: ListenerClickHandler?) {
        onItemClickListener = listener
    }

    fun getOnCallClickListener(): ListenerClickHandler? = onCallClickListener

    fun setOnCallClickListener(listener: ListenerClickHandler?) {
        onCallClickListener = listener
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SimpleListenerViewHolder
        val item = differ.currentList[position]
        with(holder.binding) {
            listenerName.text = item.name
            val gender = item.gender
            val dob = item.dob

            // Counts only completed years between dob and today; a dob not in yyyy-MM-dd form
            // makes parse throw during the bind.
            val genderAge = "$gender, ${
                Period.between(
                    LocalDate.parse(dob, DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                    LocalDate.now()
                ).years
            } years"

            listenerGenderAge.text = genderAge
            Glide.with(root.context).load(Constants.LISTENERS_PROFILE + item.profileImage).into(profileImage)

            // Both click lambdas are rebound on each bind so they capture the current item of a
            // recycled holder.
            root.setOnClickListener {
                onItemClickListener?.let { it(item) }
            }
            callBtn.setOnClickListener {
                onCallClickListener?.let { it(item) }
            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.simple_listener_adapter, parent, false)
        return SimpleListenerViewHolder(view);
    }

}
