/*
 * Routes each socket event to two callbacks, one for messages and one for the chat row. Every
 * event goes through a main-looper Handler, so callers can touch views.
 */
package sockets

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import com.sollerio.trustthread.utils.Resources
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Listens on one chat's live socket. A text frame is either one new message of the chat (a
 * MessagesModelClass as JSON) or the chat's row (a GetChatHistoryModel as JSON, the one with
 * `listenerOnlineStatus`); it goes to [onMessage] or [onChat] as Success. Opening is Loading and a
 * failure Error, for both. Each is handed on on the main thread, in the order it came.
 */
class MessagesWebSocketListener(
    private val onMessage: (Resources<String>) -> Unit,
    private val onChat: (Resources<String>) -> Unit
) : WebSocketListener() {
    /**
     * Runnables posted to one Handler run in posting order, which keeps the frames in the order
     * they arrived.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun onOpen(webSocket: WebSocket, response: Response) {
        main.post { onMessage(Resources.Loading()); onChat(Resources.Loading()) }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // The frame must be a JSON object, because parseString or asJsonObject throws otherwise.
        // The target is chosen here on the socket thread, and only the call is posted.
        val to = if (JsonParser.parseString(text).asJsonObject.has("listenerOnlineStatus")) onChat else onMessage
        main.post { to(Resources.Success(text)) }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // localizedMessage may be null, which Resources.Error accepts.
        main.post { onMessage(Resources.Error(t.localizedMessage)); onChat(Resources.Error(t.localizedMessage)) }
    }
}
