/*
 * Drives a voice call through the Robolectric screens and the test backend. The chat's call button
 * starts CallActivity, the remote side joining starts the call on the backend and the timer, and
 * ending the call clears the active flag. A second call that nobody answers then times out into a
 * missed-call record. The backend's event log serves as evidence that each request was made.
 */
package com.sollerio.trustthread

import android.os.Looper
import com.sollerio.trustthread.activities.CallActivity
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.utils.saveUserData
import io.agora.rtc2.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Issue 15: a voice call from a chat, answered and ended, then one nobody answers. */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    private val server = TestBackend.server

    /**
     * The trailing space stops a path from matching a longer path that merely starts with it. The
     * id may appear anywhere in the line.
     */
    private fun events(path: String, id: String) = server.events.filter { it.startsWith("$path ") && id in it }

    @Test
    fun callIsAnsweredAndEndedThenOneIsMissed() {
        // The ringtone loops; a tune longer than the test keeps the shadow player from restarting it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val app = RuntimeEnvironment.getApplication()
        val id = server.addUser("9000000501", "Omar Call")
        saveUserData(app, id)
        val chat = Robolectric.buildActivity(MessagesActivity::class.java, chatWithAisha()).setup().get()
        // Waits until the chat screen has loaded the user's name from the backend.
        idleUntil { chat.mUserName == "Omar Call" }
        chat.binding.callButton.performClick()
        idleUntil { shadowOf(chat).peekNextStartedActivity() != null }
        val callIntent = shadowOf(chat).nextStartedActivity
        assertEquals(CallActivity::class.java.name, callIntent.component!!.className)

        val call = Robolectric.buildActivity(CallActivity::class.java, callIntent).setup().get()
        assertEquals("Aisha", call.getBinding().tvName.text.toString())
        // Exactly one notification is expected here; the count only reaches 2 once the second call
        // screen opens below.
        idleUntil { events("sendcallnotification", "userid=$id").size == 1 }

        RtcEngine.current()!!.remoteUserJoined(7)
        idleUntil { events("docall", "userId=$id").isNotEmpty() }
        assertEquals(true, server.listener("l1")!!["isCallActive"])
        // Moving the main clock forward 2 s lets the timer tick, and the pattern accepts anything
        // from 00:01 to 00:09.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(call.getBinding().durationText.text.matches(Regex("00:0[1-9]")))

        call.getBinding().ivEndCall.performClick()
        idleUntil { call.isFinishing }
        assertEquals(false, server.listener("l1")!!["isCallActive"])

        // Nobody answers the second call: after 30 s it is a missed call, and the screen closes.
        val unanswered = Robolectric.buildActivity(CallActivity::class.java, callIntent).setup().get()
        idleUntil { events("sendcallnotification", "userid=$id").size == 2 }
        // 31 s is past the 30 s limit, so the timeout runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        idleUntil { unanswered.isFinishing && events("createmissedcallhistory", id).isNotEmpty() }
        // single() also fails if more than one missed-call record was made.
        assertTrue(events("createmissedcallhistory", id).single().contains("Omar Call"))
    }
}
