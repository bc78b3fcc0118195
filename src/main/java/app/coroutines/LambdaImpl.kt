package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Unlike BinaryLambda, arity comes from the constructor and interception is inherited from
 * InterceptedContinuation.
 */
abstract class LambdaImpl(override val arity: Int, completion: Continuation<Any?>?) :
    InterceptedContinuation(completion), FunctionBase<Any?> {
    // Without a completion the object is rendered as a plain lambda.
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this)
        else super.toString()
}
