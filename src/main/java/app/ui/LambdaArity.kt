/*
 * Keeps one value for both result loggers' lambda arity.
 */
package app.ui

/**
 * The first constructor argument of the result loggers (ResultLogger, IgnoringResultCollector):
 * the arity of their suspend lambda, (value, continuation).
 */
object LambdaArity {
    const val TWO = 2
}
