package com.sollerio.trustthread

import android.view.ViewGroup
import android.widget.TextView
import com.sollerio.trustthread.activities.SplashActivity
import com.sollerio.trustthread.di.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherStartsWithItsLayoutAndAsksTheBackendForTheConfig() {
        val server = TestBackend.server
        val before = server.events.count { it.startsWith("getappconfig") }
        val splash = launchApp()
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        assertTrue(splash is SplashActivity)
        val layout = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(splash.getString(R.string.app_name), (layout.getChildAt(1) as TextView).text.toString())
        idleUntil { server.events.count { it.startsWith("getappconfig") } > before }
    }
}
