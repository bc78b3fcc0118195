/*
 * Turns the socket's frames and failures into Resource values on a LiveData that screens observe.
 * ChatHistoryFrame carries the raw text along with a flag for whether it looked like an array.
 */
package sockets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollerio.trustthread.utils.Resource
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** One frame of the chat-history socket: the user's chat list as JSON array text. */
class ChatHistoryFrame(val success: Boolean, val data: String)

/**
 * Listens on the chat-history WebSocket. Each text frame is the user's whole chat list (a JSON
 * array, as `getpastlisteners` answers); a failure is Error 1 (no connection) or 2 (the server
 * answered, but not with a socket).
 */
class ChatWebSocketListener : WebSocketListener() {
    private val history = MutableLiveData<Resource<ChatHistoryFrame>>()
    val chatHistory: LiveData<Resource<ChatHistoryFrame>> get() = history

    override fun onMessage(webSocket: WebSocket, text: String) {
        // postValue hands the value from OkHttp's reader thread to the main thread, and frames
        // that arrive before it runs collapse into the last one. success is true for "  [ … ]" and
        // false for a "{ … }" object.
        history.postValue(Resource.Success(ChatHistoryFrame(text.trimStart().startsWith("["), text)))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // A null response means no HTTP answer came, which gives code 1; any response gives 2.
        history.postValue(Resource.Error(if (response == null) 1 else 2))
    }
}
