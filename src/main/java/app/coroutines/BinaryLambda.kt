package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base for lambdas of two arguments; the completion may be null.
 */
abstract class BinaryLambda(
    completion: Continuation<Any?>?,
) : LambdaBase(completion), FunctionBase<Any?> {
    override val arity: Int = 2

    // Without a completion the object is rendered as a plain lambda.
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this)
        else super.toString()
}
