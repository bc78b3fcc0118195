package com.sollerio.trustthread

import android.os.Looper
import backend.BackendServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, started once per test JVM on a free port; the app reads its address from the setting. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().also { System.setProperty("trustthread.server", it.start()) }
    }
}

/** Runs the main looper until [done] holds: the app's requests are answered on OkHttp threads and reach the UI through it. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("condition not reached in $timeoutMs ms", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}
