/*
 * Exposes ByteArrayOutputStream's backing array without copying; only the first size() bytes hold
 * data.
 */
package app.stream

import java.io.ByteArrayOutputStream

class BufferAccessStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {
    fun getBuffer(): ByteArray = buf
}
