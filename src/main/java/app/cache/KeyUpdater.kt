/*
 * Contract for adding a key's bytes and value to a digest; every argument may be null.
 */
package app.cache

import java.security.MessageDigest

/**
 * Feeds a key's bytes and value into a digest.
 */
interface KeyUpdater {
    fun update(bytes: ByteArray?, value: Any?, digest: MessageDigest?)
}
