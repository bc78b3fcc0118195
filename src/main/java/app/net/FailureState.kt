/*
 * An AtomicLong starting at zero, so a value stored on one thread is visible to others.
 */
package app.net

import java.util.concurrent.atomic.AtomicLong

/**
 * Where a failed read left off (HeaderReader.onFailure stores its offset).
 */
class FailureState {
    val value = AtomicLong()
}
