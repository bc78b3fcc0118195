/*
 * Single-method interface; close receives the instance to release, which may be null.
 */
package app.rpc

/**
 * Releases an instance of a shared resource once nobody uses it.
 */
interface SharedResource {
    fun close(instance: Any?)
}
