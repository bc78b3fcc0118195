package app.transport

import okio.Buffer

/**
 * An outgoing buffer of at most capacity bytes over an okio Buffer.
 */
class WritableBuffer(val buffer: Buffer, val capacity: Int)
