package app.payload

import com.google.android.datatransport.cct.internal.LogResponse
import java.io.BufferedReader

/**
 * Reads the JSON body of a successful log upload.
 */
object ResponseParser {
    class Response(val waitMillis: Long)

    fun parse(reader: BufferedReader): Response =
        Response(LogResponse.fromJson(reader).nextRequestWaitMillis)
}
