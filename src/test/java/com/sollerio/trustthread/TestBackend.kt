/*
 * Shared test helpers: the one BackendServer for the JVM, looper-driving waits, the chat intent
 * and the app launch. Tests need the waits because responses arrive on OkHttp threads and reach
 * the UI through the main looper, which Robolectric runs only when told. TestBackend.server must
 * be touched before any app code reads the server setting.
 */
package com.sollerio.trustthread

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.sollerio.trustthread.activities.MessagesActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The backend stand-in, started once per test JVM on a free port; the app reads its address from the setting. */
object TestBackend {
    val server: BackendServer by lazy {
        // start() returns the address, which is stored as a system property before any test gets
        // the server.
        BackendServer().also { System.setProperty("trustthread.server", it.start()) }
    }
}

/** Runs the main looper until [done] holds: the app's requests are answered on OkHttp threads and reach the UI through it. */
fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // The condition is checked before the deadline, so a condition that turns true in the last
        // round still passes.
        assertTrue("condition not reached in $timeoutMs ms", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** Like idleUntil, but the main looper's clock moves on too, so the screens' delays run out. */
fun tickUntil(done: () -> Boolean) = idleUntil {
    // This runs inside done, so every round of idleUntil also moves the looper clock by 100 ms,
    // while the 20 s wall-clock limit still applies.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    done()
}

/** The chat screen's intent for Aisha (l1), as the listener list opens it. */
fun chatWithAisha(): Intent = Intent(RuntimeEnvironment.getApplication(), MessagesActivity::class.java)
    .putExtra("listenerId", "l1").putExtra("listenerName", "Aisha").putExtra("listenerProfile", "l1.png")

/** Starts the app as Android does: the manifest's content providers, then its launcher activity. */
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // Android creates the providers as the process starts, Firebase's FirebaseInitProvider among
    // them; Robolectric creates one only when it is first asked for.
    app.contentResolver.acquireContentProviderClient(app.packageName + ".firebaseinitprovider")!!.close()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
}
