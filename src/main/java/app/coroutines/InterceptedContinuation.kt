/*
 * Caches the continuation that the context's ContinuationInterceptor wraps around this one,
 * falling back to this when there is no interceptor. intercepted() asks the interceptor only on
 * its first call. releaseIntercepted() hands any wrapper back and stores CompletedContinuation,
 * which later intercepted() calls return as is.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor

abstract class InterceptedContinuation : BaseContinuation {
    // Cached result of intercepted(); replaced by CompletedContinuation once released.
    @Transient
    private var intercepted: Continuation<Any?>? = null

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }


    /**
     * With a null completion the stored context is null, so reading context throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override fun releaseIntercepted() {
        val intercepted: Continuation<Any?>? = this.intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }

    override val context: CoroutineContext
        get() = _context!!

    private val _context: CoroutineContext?

    fun intercepted(): Continuation<Any?> {
        var intercepted: Continuation<Any?>? = this.intercepted
        if (intercepted == null) {
            intercepted = context[ContinuationInterceptor]?.interceptContinuation(this) ?: this
            this.intercepted = intercepted
        }
        return intercepted
    }
}
