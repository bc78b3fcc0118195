/*
 * Prints the launched app's screens as indented view trees, for a person to read rather than to
 * assert on. It launches the app as a device does and prints the first activity. It then waits
 * until that activity starts another or finishes, and if it started one, builds that activity from
 * the intent and prints it too.
 */
package com.sollerio.trustthread

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`, not part of the test run): the app
 * under Robolectric, its host here, with the backend stand-in running. As Android does, the
 * application starts, then the launcher activity the manifest names; what each screen shows is
 * printed, the first one and the one it routes to.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("backend stand-in: " + TestBackend.server.baseUrl)
        val first = launchApp()
        show(first)
        var next: android.content.Intent? = null
        // Each round takes the next started intent off the queue; the loop ends on an intent, or
        // on the first screen finishing without one.
        tickUntil { next = shadowOf(first).nextStartedActivity; next != null || first.isFinishing }
        next?.let {
            @Suppress("UNCHECKED_CAST")
            val second = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            idleUntil { true }
            show(second)
        }
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        print(activity.window.decorView, "")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.toString()?.let { " \"$it\"" } ?: ""
        // Only ids with 0x7f in the top byte get an entry name looked up; zero, negative and other
        // ids print no name.
        val id = if (view.id > 0 && view.id ushr 24 == 0x7f) " #" + view.resources.getResourceEntryName(view.id) else ""
        if (text.isNotEmpty() || id.isNotEmpty()) println("$indent${view.javaClass.simpleName}$id$text")
        // Children of an unprinted view keep its indent, so bare layout containers add no depth to
        // the output.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), if (id.isEmpty() && text.isEmpty()) indent else "$indent  ")
    }
}
