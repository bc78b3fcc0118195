package com.sollerio.trustthread.utils

/**
 * Server addresses, all derived from the system property `trustthread.server` (the backend's base
 * URL; by default a server on this machine). Read once, on first use.
 */
object Constants {
    /** REST base URL; the API paths are relative to it, so it always ends with "/". */
    val BASE_URL: String = System.getProperty("trustthread.server", "http://127.0.0.1:8080/")
        .let { if (it.endsWith("/")) it else "$it/" }

    /** Prefix of listener profile images; the image file name is appended. */
    val LISTENERS_PROFILE: String = BASE_URL + "profiles/"

    /** WebSocket base (ws:// or wss://, same host and path as BASE_URL) with no trailing "/". */
    val WEBSOCKET_URL: String = BASE_URL.replaceFirst(Regex("^http"), "ws").trimEnd('/')
}
