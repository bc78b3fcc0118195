/*
 * Exercises the chat screen against the shared BackendServer and reads what reached the backend
 * from its event log. The first test sends a message, receives a listener reply pushed live, files
 * a report, ends the chat and submits a review. It checks the screen and the matching events after
 * each step. The second test checks that the status line turns from Online to Offline once a first
 * message creates the chat's row for an offline listener. Both wait through idleUntil or tickUntil
 * because requests are answered off the main thread.
 */
package com.sollerio.trustthread

import android.os.Looper
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.utils.saveUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Issue 14: chatting with a listener (live over the chat's socket), ending the chat, review and report, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val server = TestBackend.server

    /**
     * The trailing space keeps a path from matching a longer one that starts with it; each event
     * holds the path, a space, then key=value pairs.
     */
    private fun events(path: String) = server.events.filter { it.startsWith("$path ") }

    @Test
    fun chatSendReplyLiveEndReviewAndReport() {
        // Every media source gets a 500 ms duration and no preparation delay, so anything the
        // screen plays can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val app = RuntimeEnvironment.getApplication()
        val id = server.addUser("9000000401", "Nisha Chat")
        saveUserData(app, id)
        val chat = Robolectric.buildActivity(MessagesActivity::class.java, chatWithAisha()).setup().get()
        // Connected: the status reads Online.
        idleUntil { chat.mUserName == "Nisha Chat" && chat.binding.onlineStatus.text.toString() == "Online" }
        assertEquals("Aisha", chat.binding.listenerName.text.toString())
        val rows = chat.binding.messagesRecyclerView

        chat.binding.sendButton.performClick()   // nothing typed: nothing is sent
        chat.binding.messageInput.setText("Hello Aisha")
        chat.binding.sendButton.performClick()
        tickUntil { rows.childCount == 1 }
        // Filtered by this user's id because the backend and its event log are shared by every
        // test in the JVM.
        assertEquals(listOf("insertmessages userId=$id listenerId=l1 message=Hello Aisha messageFrom=user"), events("insertmessages").filter { "userId=$id " in it })
        assertEquals("", chat.binding.messageInput.text.toString())

        // The listener's reply reaches the open screen, and each message shows once.
        server.listenerSays("l1", id, "Hi Nisha")
        tickUntil { rows.childCount == 2 }
        assertEquals("Hi Nisha", rows.getChildAt(1).findViewById<TextView>(R.id.message_text).text.toString())
        // Letting another second pass and still counting two shows that a later delivery did not
        // add the reply a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, chat.messagesAdapter.itemCount)

        chat.binding.reportButton.performClick()
        val report = ShadowDialog.getLatestDialog()
        report.findViewById<EditText>(R.id.report_input).setText("Rude reply")
        report.findViewById<TextView>(R.id.send_report_button).performClick()
        idleUntil { events("sendlistenerreport").any { "userId=$id" in it && "Rude reply" in it } }

        chat.binding.endChatButton.performClick()
        // Waits for the backend to clear the chat flag and for the review dialog's rating bar, so
        // the dialog fetched next is the review dialog and not the earlier report dialog.
        idleUntil { server.user(id)!!["isChatActive"] == false && ShadowDialog.getLatestDialog()?.findViewById<RatingBar>(R.id.review_rating_bar) != null }
        val review = ShadowDialog.getLatestDialog()
        assertTrue(review.isShowing)
        review.findViewById<RatingBar>(R.id.review_rating_bar).rating = 4f
        review.findViewById<EditText>(R.id.review_input).setText("Kind and patient")
        review.findViewById<TextView>(R.id.submit_review_button).performClick()
        idleUntil { chat.isFinishing }
        assertTrue(events("addlistenerreviews").any { "userId=$id" in it && "rating=4.0" in it && "review=Kind and patient" in it })
    }

    @Test
    fun statusLineFollowsTheChatRow() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val id = server.addUser("9000000402", "Ravi Chat")
        saveUserData(RuntimeEnvironment.getApplication(), id)
        // putExtra replaces the first listener's id and name with l3's and keeps the rest of the
        // intent.
        val intent = chatWithAisha().putExtra("listenerId", "l3").putExtra("listenerName", "Meera")
        val chat = Robolectric.buildActivity(MessagesActivity::class.java, intent).setup().get()
        idleUntil { chat.binding.onlineStatus.text.toString() == "Online" }   // connected; no chat row yet
        chat.binding.messageInput.setText("Are you there?")
        chat.binding.sendButton.performClick()
        // The message makes the chat's row, which says the listener is offline.
        tickUntil { chat.binding.onlineStatus.text.toString() == "Offline" }
        assertEquals(1, chat.messagesAdapter.itemCount)
    }
}
