package network

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** The OkHttp client the chat WebSockets are opened on. */
class WebSocketClient {
    private val client = OkHttpClient()

    /** Runs the connect call; shutting its executor down lets the opened socket run on alone. */
    val dispatcher: Dispatcher get() = client.dispatcher()

    fun openWebSocket(request: Request, listener: WebSocketListener): WebSocket = client.newWebSocket(request, listener)
}
