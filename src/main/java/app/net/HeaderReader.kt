package app.net

import app.client.ClientHandle
import app.http.HeaderList
import app.http.HeaderListBuilder
import okio.BufferedSource
import com.google.android.gms.tasks.OnFailureListener
import java.io.EOFException

class HeaderReader() : OnFailureListener {
    var offset = 0L
    // Holds whichever object the current use of this reader works on.
    var source: Any? = null

    constructor(value: ClientHandle) : this() {
        source = value
    }

    @Throws(EOFException::class)
    fun readHeaders(): HeaderList {
        val headers = HeaderListBuilder()
        while (true) {
            // Here source must be a BufferedSource. An empty line ends the header block.
            val line = (source as BufferedSource).readUtf8LineStrict(offset)
            offset -= line.length
            if (line.length == 0) break
            // The search starts at index 1, so a leading colon is kept in the name. For example,
            // ":authority:x" gives name ":authority" and value "x".
            val index = line.indexOf(':', 1)
            if (index != -1) {
                headers.addLenient(line.substring(0, index), line.substring(index + 1))
            } else if (line[0] == ':') {
                headers.addLenient("", line.substring(1)) // Empty header name.
            } else {
                headers.addLenient("", line) // No header name.
            }
        }
        return headers.build()
    }

    /**
     * Here source must be a FailureState. It records the current offset.
     */
    override fun onFailure(e: Exception) {
        (this.source as FailureState).value.set(
            this.offset
        )
    }
}
