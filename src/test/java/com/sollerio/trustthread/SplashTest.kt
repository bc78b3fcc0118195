/*
 * Checks the splash screen's routing from a fresh app launch each time, driven by the saved user
 * and the backend's config. With no saved user it opens MainActivity, and with one it opens
 * HomeActivity. With the backend down it shows a dialog whose close button finishes it. With the
 * backend's app version raised it shows an update dialog whose button opens the backend's update
 * URL while the splash stays open.
 */
package com.sollerio.trustthread

import android.content.Intent
import android.view.View
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.SplashActivity
import com.sollerio.trustthread.utils.saveUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val server = TestBackend.server

    private fun launch() = launchApp() as SplashActivity

    private fun routeOf(splash: SplashActivity): Intent {
        // tickUntil lets the splash's delays run out before the route is read.
        tickUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun splashRoutesByTheConfigAndTheSavedUser() {
        assertEquals(MainActivity::class.java.name, routeOf(launch()).component!!.className)
        saveUserData(RuntimeEnvironment.getApplication(), "u1")
        assertEquals(HomeActivity::class.java.name, routeOf(launch()).component!!.className)
        // The finally block restores the backend's config, which every later test in the JVM
        // shares.
        try {
            server.isServerDown = true
            val down = launch()
            tickUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.close_button) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_button).performClick()
            assertTrue(down.isFinishing)

            server.isServerDown = false
            server.appVersion = 12
            val old = launch()
            tickUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.updatenow) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.updatenow).performClick()
            val update = shadowOf(old).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, update.action)
            assertEquals(server.baseUrl + "update", update.dataString)
            assertTrue(!old.isFinishing)
        } finally {
            server.isServerDown = false
            server.appVersion = 11
        }
    }
}
