package network

/** Builds the request a WebSocket is opened with (ws:// and wss:// URLs are accepted). */
typealias WebSocketRequestBuilder = okhttp3.Request.Builder
