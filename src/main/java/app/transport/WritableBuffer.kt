package app.transport

import app.io.ByteQueue

/**
 * An outgoing buffer of at most capacity bytes over a ByteQueue.
 */
class WritableBuffer(val buffer: ByteQueue, val capacity: Int)
