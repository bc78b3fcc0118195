/*
 * Single-method interface; zza returns a value that may be null.
 */
package app.net

/**
 * Supplies one value on request (PlatformHelper).
 */
interface ValueSupplier {
    fun zza(): Any?
}
