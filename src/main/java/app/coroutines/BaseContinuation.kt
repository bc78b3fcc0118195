package app.coroutines

import kotlin.coroutines.Continuation

/**
 * Root of the tree's own continuation classes: holds the completion to resume when done.
 */
abstract class BaseContinuation(val completion: Continuation<Any?>?) : Continuation<Any?> {
    // Called when the coroutine finishes; InterceptedContinuation hands its intercepted copy back.
    protected open fun releaseIntercepted() {
    }
}
