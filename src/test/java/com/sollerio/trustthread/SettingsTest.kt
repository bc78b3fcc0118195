/*
 * Checks that each settings row's label matches the web page it opens, by clicking the row and
 * pairing the label in its second child with the data URI of the intent it started.
 */
package com.sollerio.trustthread

import android.view.ViewGroup
import android.widget.TextView
import com.sollerio.trustthread.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun eachEntryOpensThePageItsLabelNames() {
        // Touched only to start the backend and set its address property before the activity is
        // built.
        TestBackend.server
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        fun entry(id: Int): Pair<String, String> {
            val row = settings.findViewById<ViewGroup>(id)
            row.performClick()
            // nextStartedActivity takes the intent off the queue, so each call reads the intent
            // its own click started.
            return (row.getChildAt(1) as TextView).text.toString() to shadowOf(settings).nextStartedActivity.dataString!!
        }
        assertEquals("Privacy Policy" to "https://app.example/privacy-policy/", entry(R.id.privacy_layout))
        assertEquals("Terms & Conditions" to "https://app.example/terms-conditions/", entry(R.id.terms_layout))
        assertEquals("Delete account" to "https://app.example/deletion-account/", entry(R.id.support_layout))
    }
}
