/*
 * Wraps a single-argument function as a LiveData Observer, so each value LiveData delivers goes to
 * that function through onChanged. Equality and hash code both come from the wrapped function, so
 * two wrappers around the same function count as equal. The kind value only picks which handler
 * type the function is cast to, and every branch then makes the same call.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

/**
 * Adapts a Lambda to a LiveData Observer. Kinds 2, 4 and 5 expect a ResourceStateHandler and every
 * other kind expects a UiResultHandler. If the delegate is the wrong type, every member call
 * throws ClassCastException.
 */
class DelegateObserver(private val delegate: Function1<Any?, Any?>, private val kind: Int) : Observer<Any?>,
    FunctionAdapter {

    /**
     * True only when other is itself an Observer and a FunctionAdapter whose delegate equals this
     * one; the cast runs only after both type checks pass, so a non-observer compares false
     * without reaching it.
     */
    override fun equals(other: Any?): Boolean =
        when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && (delegate as UiResultHandler) == other.functionDelegate
            1 -> other is Observer<*> && other is FunctionAdapter && (delegate as UiResultHandler) == other.functionDelegate
            2 -> other is Observer<*> && other is FunctionAdapter && (delegate as ResourceStateHandler) == other.functionDelegate
            3 -> other is Observer<*> && other is FunctionAdapter && (delegate as UiResultHandler) == other.functionDelegate
            4 -> other is Observer<*> && other is FunctionAdapter && (delegate as ResourceStateHandler) == other.functionDelegate
            5 -> other is Observer<*> && other is FunctionAdapter && (delegate as ResourceStateHandler) == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter && (delegate as UiResultHandler) == other.functionDelegate
        }

    /**
     * Returns the wrapped function itself, after the kind's cast, so equals on another adapter can
     * compare against it.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> delegate as UiResultHandler
            1 -> delegate as UiResultHandler
            2 -> delegate as ResourceStateHandler
            3 -> delegate as UiResultHandler
            4 -> delegate as ResourceStateHandler
            5 -> delegate as ResourceStateHandler
            else -> delegate as UiResultHandler
        }

    /**
     * Hashes the delegate alone, so wrappers that are equal by equals also give equal hash codes.
     */
    override fun hashCode(): Int =
        when (kind) {
            0 -> (delegate as UiResultHandler).hashCode()
            1 -> (delegate as UiResultHandler).hashCode()
            2 -> (delegate as ResourceStateHandler).hashCode()
            3 -> (delegate as UiResultHandler).hashCode()
            4 -> (delegate as ResourceStateHandler).hashCode()
            5 -> (delegate as ResourceStateHandler).hashCode()
            else -> (delegate as UiResultHandler).hashCode()
        }

    /**
     * Passes the value straight to the handler and drops whatever the handler returns.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (delegate as UiResultHandler).invoke(value)
            1 -> (delegate as UiResultHandler).invoke(value)
            2 -> (delegate as ResourceStateHandler).invoke(value)
            3 -> (delegate as UiResultHandler).invoke(value)
            4 -> (delegate as ResourceStateHandler).invoke(value)
            5 -> (delegate as ResourceStateHandler).invoke(value)
            else -> (delegate as UiResultHandler).invoke(value)
        }
    }
}
