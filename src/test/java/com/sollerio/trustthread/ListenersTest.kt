/*
 * Drives the listener list end to end under Robolectric against the shared BackendServer. A user
 * is added and saved, the home screen's home button brings up the list, and the test waits for the
 * three seeded listeners. Tapping the first row opens its profile, built by replaying the intent
 * the row started. The row's call button then starts the chat screen with the listener's id, name
 * and photo. Once a message to another listener marks the user's chat as active, the same button
 * shows a rules dialog and starts nothing.
 */
package com.sollerio.trustthread

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import app.adapters.DetailedListenersAdapter
import app.di.MainFragment
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.ListenerProfileActivity
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.fragments.HomeFragment
import com.sollerio.trustthread.utils.saveUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 11: browse the listeners, view a profile, start a chat, against the stand-in's seeded listeners. */
@RunWith(RobolectricTestRunner::class)
class ListenersTest {
    private val server = TestBackend.server

    @Test
    fun listShowsListenersOpensAProfileAndStartsAChat() {
        val id = server.addUser("9000000201", "Ravi Browse")
        saveUserData(RuntimeEnvironment.getApplication(), id)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fm = home.supportFragmentManager
        (fm.findFragmentByTag("MainFragment") as MainFragment).binding.homeButton.performClick()
        fm.executePendingTransactions()
        val list = fm.findFragmentByTag("HomeFragment") as HomeFragment
        val rows = list.binding.recyclerView
        // Waits for the adapter's three items and at least one laid-out row, since getChildAt(0)
        // below needs a bound view and not just data.
        idleUntil { rows.adapter!!.itemCount == 3 && rows.childCount > 0 }
        val aisha = rows.getChildAt(0)
        assertEquals(listOf("Aisha", "Rohan", "Meera"), (rows.adapter as DetailedListenersAdapter).differ.currentList.map { it.name })
        assertEquals("Aisha", aisha.findViewById<TextView>(R.id.listener_name).text.toString())

        aisha.performClick()
        // nextStartedActivity takes the profile intent off the queue, so the chat intent waited
        // for below is the only one left.
        val profile = Robolectric.buildActivity(ListenerProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("Aisha", profile.binding.name.text.toString())
        idleUntil { profile.binding.listenerPrfilePhoto.drawable is BitmapDrawable }   // the photo from the stand-in, not the placeholder

        aisha.findViewById<View>(R.id.call_btn).performClick()
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val chat = shadowOf(home).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, chat.component!!.className)
        assertEquals("l1", chat.getStringExtra("listenerId"))
        assertEquals("Aisha", chat.getStringExtra("listenerName"))
        assertEquals("l1.png", chat.getStringExtra("listenerProfile"))

        // Once a chat with Meera is active, "chat" on Aisha shows the notice instead.
        list.mainViewModel.sendMessages(id, "l3", "Hello")
        // This waits for the backend to mark the user's chat as active after the message to l3
        // sent just above.
        idleUntil { server.user(id)!!["isChatActive"] == true }
        aisha.findViewById<View>(R.id.call_btn).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.okay_follow_the_rules))
        // This is null only because the chat intent was already taken off the queue, so any intent
        // here would have come from this second click.
        assertEquals(null, shadowOf(home).peekNextStartedActivity())
    }
}
