/*
 * Single-method callback that delivers one value, which may be null, to a receiver.
 */
package app.bridge

/**
 * Receives one value (SwitchedCallback hands it to the Firestore client).
 */
interface ValueCallback {
    fun onValue(value: Any?)
}
