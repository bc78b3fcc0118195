package com.sollerio.trustthread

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
    fun eachEntryOpensItsPage() {
        TestBackend.server
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        fun opened(entry: android.view.View): String {
            entry.performClick()
            return shadowOf(settings).nextStartedActivity.dataString!!
        }
        assertEquals("https://app.example/terms-conditions/", opened(settings.binding.termsLayout))
        assertEquals("https://app.example/privacy-policy/", opened(settings.binding.privacyLayout))
        assertEquals("https://app.example/deletion-account/", opened(settings.binding.supportLayout))
    }
}
