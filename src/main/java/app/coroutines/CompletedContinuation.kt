/*
 * Reading the context and resuming both throw IllegalStateException, so any use after release
 * fails at once instead of resuming stale work.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Put in place of a released intercepted continuation; it is never resumed.
 */
object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }
}
