/*
 * data and error are kept on the shared base, so a caller can read either one without casting to
 * the subclass. errorCode reads the message text: "HTTP 404 Not Found" gives 2, while a timeout
 * message or null gives 1.
 */
package com.sollerio.trustthread.utils

/**
 * State of one request as the view model publishes it: Empty before any request, Loading while it
 * runs, then Success with the response or Error with the failure's message (which may be null).
 */
abstract class Resources<T>(val data: T? = null, val error: String? = null) {
    class Empty<T> : Resources<T>()
    class Loading<T> : Resources<T>()
    class Success<T>(data: T) : Resources<T>(data)
    class Error<T>(error: String?) : Resources<T>(error = error)
}

/** A request's failure as a code, as the socket's Resource.Error gives it: 2 when the server
 * answered with an HTTP error, else 1 (the connection failed). */
val Resources.Error<*>.errorCode: Int
    get() = if (error?.startsWith("HTTP ") == true) 2 else 1
