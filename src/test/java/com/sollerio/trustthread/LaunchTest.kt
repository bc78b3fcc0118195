package com.sollerio.trustthread

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.sollerio.trustthread.activities.SplashActivity
import com.sollerio.trustthread.di.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherStartsWithItsLayoutAndAsksTheBackendForTheConfig() {
        val server = TestBackend.server
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val before = server.events.count { it.startsWith("getappconfig") }
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val layout = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(splash.getString(R.string.app_name), (layout.getChildAt(1) as TextView).text.toString())
        idleUntil { server.events.count { it.startsWith("getappconfig") } > before }
    }
}
