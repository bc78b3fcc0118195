package com.sollerio.trustthread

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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** Issue 14: chatting with a listener, ending the chat, review and report, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val server = TestBackend.server

    private fun events(path: String) = server.events.filter { it.startsWith("$path ") }

    @Test
    fun chatSendEndReviewAndReport() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val app = RuntimeEnvironment.getApplication()
        val id = server.addUser("9000000401", "Nisha Chat")
        saveUserData(app, id)
        val intent = chatWithAisha()
        val chat = Robolectric.buildActivity(MessagesActivity::class.java, intent).setup().get()
        idleUntil { chat.mUserName == "Nisha Chat" }
        assertEquals("Aisha", chat.binding.listenerName.text.toString())

        chat.binding.sendButton.performClick()   // nothing typed: nothing is sent
        chat.binding.messageInput.setText("Hello Aisha")
        chat.binding.sendButton.performClick()
        idleUntil { chat.messagesAdapter.itemCount == 1 }
        assertEquals(listOf("insertmessages userId=$id listenerId=l1 message=Hello Aisha messageFrom=user"), events("insertmessages").filter { "userId=$id " in it })
        assertEquals("", chat.binding.messageInput.text.toString())

        // Opening the chat again shows the thread, the listener's reply included.
        server.listenerSays("l1", id, "Hi Nisha")
        val again = Robolectric.buildActivity(MessagesActivity::class.java, intent).setup().get()
        idleUntil { again.binding.messagesRecyclerView.childCount == 2 }
        assertEquals("Hi Nisha", again.binding.messagesRecyclerView.getChildAt(1).findViewById<TextView>(R.id.message_text).text.toString())

        again.binding.reportButton.performClick()
        val report = ShadowDialog.getLatestDialog()
        report.findViewById<EditText>(R.id.report_input).setText("Rude reply")
        report.findViewById<TextView>(R.id.send_report_button).performClick()
        idleUntil { events("sendlistenerreport").any { "userId=$id" in it && "Rude reply" in it } }

        again.binding.endChatButton.performClick()
        idleUntil { server.user(id)!!["isChatActive"] == false && ShadowDialog.getLatestDialog()?.findViewById<RatingBar>(R.id.review_rating_bar) != null }
        val review = ShadowDialog.getLatestDialog()
        assertTrue(review.isShowing)
        review.findViewById<RatingBar>(R.id.review_rating_bar).rating = 4f
        review.findViewById<EditText>(R.id.review_input).setText("Kind and patient")
        review.findViewById<TextView>(R.id.submit_review_button).performClick()
        idleUntil { again.isFinishing }
        assertTrue(events("addlistenerreviews").any { "userId=$id" in it && "rating=4.0" in it && "review=Kind and patient" in it })
    }
}
