/*
 * Logs errors and debug lines only when the prefixed tag is loggable at that level, so debug
 * formatting is skipped when debug is off.
 */
package app.support

import android.util.Log

/**
 * Logging of the upload code, under the tag "TRuntime." + tag.
 */
object LogUtil {
    fun error(error: Throwable, tag: String, message: String) {
        val fullTag = "TRuntime.$tag"
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, error)
        }
    }

    fun debug(tag: String, format: String, arg: Any?) {
        val fullTag = "TRuntime.$tag"
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg))
        }
    }
}
