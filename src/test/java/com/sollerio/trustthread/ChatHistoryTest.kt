/*
 * Checks the chat list end to end. A chat seeded through the backend's HTTP API appears under the
 * pinned system row, and a reply sent on the backend reaches that row over the history socket.
 * Each row opens its own screen, and closing the home screen closes the socket.
 */
package com.sollerio.trustthread

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.MainFragment
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.activities.TrustThreadChatActivity
import com.sollerio.trustthread.fragments.ChatFragment
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.saveUserData
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 12: the chat history, kept live over the WebSocket, and the system chat. */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest {
    private val server = TestBackend.server

    /**
     * Reads a TextView inside the given child. Rows are indexed as laid out, so here row 0 is the
     * system chat and row 1 is the listener chat.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun historyListsChatsStaysLiveAndOpensThem() {
        val id = server.addUser("9000000302", "Kiran History")
        saveUserData(RuntimeEnvironment.getApplication(), id)
        // A chat the user already has on the backend.
        val form = FormBody.Builder().add("userId", id).add("listenerId", "l1").add("message", "Hello Aisha").add("messageFrom", "user").build()
        // Posting straight to insertmessages seeds the history before the home screen asks for it,
        // and close() releases the response.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "insertmessages").post(form).build()).execute().close()

        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        val fm = home.supportFragmentManager
        (fm.findFragmentByTag("MainFragment") as MainFragment).binding.chatLayout.performClick()
        // Runs the transaction started by the chat tile at once, so the tag lookup below finds
        // ChatFragment.
        fm.executePendingTransactions()
        val fragment = fm.findFragmentByTag("ChatFragment") as ChatFragment
        val rows = fragment.binding.recyclerView
        // Both the request and the socket fill the list; the later one wins, so let both arrive.
        idleUntil { rows.childCount == 2 && fragment.mainViewModel.getPastListeners.value is Resources.Success }
        assertEquals("Aisha", rows.text(1, R.id.listener_name))
        assertEquals("Hello Aisha", rows.text(1, R.id.common_last_message))
        assertTrue(rows.text(1, R.id.common_last_message_time).isNotEmpty())

        // The listener answers on the backend: the row follows without reopening the screen.
        assertTrue(server.listenerSays("l1", id, "Hi Kiran, I'm here"))
        // Only the row text is watched and nothing reloads the fragment, so the new message has to
        // arrive over the socket.
        tickUntil { rows.text(1, R.id.common_last_message) == "Hi Kiran, I'm here" }

        rows.getChildAt(0).performClick()
        // The intent the click started is handed to a new Robolectric activity, the way the system
        // would launch it.
        val system = Robolectric.buildActivity(TrustThreadChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val messages = system.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { messages.childCount == 1 }
        // The system chat's single message greets the user by the name registered above.
        assertTrue(messages.text(0, R.id.message_text).startsWith("Welcome to Trust Thread, Kiran History"))

        rows.getChildAt(1).performClick()
        // peek waits without taking the intent, which the next line then takes.
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val chat = shadowOf(home).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, chat.component!!.className)
        assertEquals("l1", chat.getStringExtra("listenerId"))

        // The pinned row's holder, bound again to a chat as a recycled holder is, shows its time.
        rows.adapter!!.onBindViewHolder(rows.findViewHolderForAdapterPosition(0)!!, 1)
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.common_last_message_time).visibility)

        // The history socket closes with the screen.
        assertEquals(1, server.openHistorySockets(id))
        // destroy() takes the home screen through its teardown, after which the backend should
        // count no open history socket for this user.
        screen.destroy()
        idleUntil { server.openHistorySockets(id) == 0 }
    }
}
