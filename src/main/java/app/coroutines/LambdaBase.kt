/*
 * Fixes the context to EmptyCoroutineContext, so these lambdas never find a dispatcher or
 * interceptor; completion passes straight to BaseContinuation.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base of restricted lambdas (BinaryLambda): they run without a context, so no interceptor.
 */
abstract class LambdaBase(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
