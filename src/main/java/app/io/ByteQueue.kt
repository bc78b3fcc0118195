package app.io

/**
 * Bytes written at the end and read from the front.
 */
class ByteQueue {
    private var bytes = ByteArray(0)
    val size: Int
        get() = bytes.size

    fun writeByte(value: Int): ByteQueue {
        bytes += value.toByte()
        return this
    }

    fun writeUtf8(text: String): ByteQueue {
        bytes += text.toByteArray(Charsets.UTF_8)
        return this
    }

    fun readBytes(count: Int): ByteArray {
        require(count in 0..size) { "count $count out of 0..$size" }
        val read = bytes.copyOfRange(0, count)
        bytes = bytes.copyOfRange(count, size)
        return read
    }
}
