/*
 * Shows one listener's profile from a GetAllListenersModel passed in the intent under
 * "listenerModel". onCreate fills the views with formatted fields, computing age from the date of
 * birth and bucketing completed chats into coarse labels. Glide loads the photo from
 * Constants.LISTENERS_PROFILE joined to the image name, and click handlers are attached to the
 * back image and the photo.
 */
package com.sollerio.trustthread.activities

import app.listeners.ClickHandler

import com.sollerio.trustthread.databinding.ActivityListenerProfileBinding

import app.ui.ActivityClickListener

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.sollerio.trustthread.models.GetAllListenersModel
import com.sollerio.trustthread.utils.Constants

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

class ListenerProfileActivity : AppCompatActivity() {

    lateinit var binding: ActivityListenerProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListenerProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get the serializable data
        val listener =
            intent.getSerializableExtra("listenerModel") as GetAllListenersModel

        binding.returnImage.setOnClickListener(ClickHandler(this, 1))
        binding.name.text = listener.name
        // For example, gender "Female" and an age of 27 give "Female, 27 years".
        binding.location.text = listener.gender + ", " + calculateAge(listener.dob) + " years"
        binding.ratingBar.rating = listener.rating.toFloat()
        binding.ratedByText.text = "(${listener.ratedBy})"

        binding.languegeText.text = listener.languagesKnows.joinToString(", ")
        // For example, 420 completed chats display as "100+ chats".
        binding.chatCount.text = roundToNearestHundred(listener.chatCompleted) + " chats"
        binding.userName.text = "(${listener.name})"
        binding.aboutMe.text = listener.aboutMe

        Glide.with(this)
            .load(Constants.LISTENERS_PROFILE + listener.profileImage)
            .into(binding.listenerPrfilePhoto)

        // The photo's click listener receives the whole listener model.
        binding.listenerPrfilePhoto.setOnClickListener(ActivityClickListener(2, this, listener))
    }

    /**
     * dob must match yyyy-MM-dd or LocalDate.parse throws. Period.between counts only whole years,
     * so a birthday not yet reached this year yields one year less.
     */
    fun calculateAge(dob: String): Int {
        val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val birthDate = LocalDate.parse(dob, dateFormat)
        val currentDate = LocalDate.now()
        return Period.between(birthDate, currentDate).years
    }

    /**
     * Chat counts are mapped to a lower-bound bucket rather than rounded. For example, 49 gives
     * "10+", 999 gives "100+" and 12000 gives "10000+"; negative values fall into the first
     * bucket.
     */
    fun roundToNearestHundred(number: Int): String {
        return when {
            number < 50 -> "10+"
            number in 50 until 100 -> "50+"
            number in 100 until 1000 -> "100+"
            number in 1000 until 10000 -> "1000+"
            else -> if (number >= 10000) "10000+" else "Invalid"
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
