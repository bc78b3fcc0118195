/*
 * Wraps a single-argument function as a LiveData Observer whose identity is that function: equals
 * and hashCode both defer to it, so two wrappers of one function are equal. Every kind branch does
 * the same thing, so kind does not change behaviour.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val kind: Int, private val function: Function1<Any?, Any?>) :
    Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            1 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> function
            1 -> function
            else -> function
        }

    override fun hashCode(): Int =
        when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            else -> function.hashCode()
        }

    override fun onChanged(value: Any?) {
        when (kind) {
            // The cast to a Unit-returning type is unchecked after erasure, so any Function1 runs
            // here, and its result is ignored.
            0 -> (function as Function1<Any?, Unit>).invoke(value)
            1 -> (function as Function1<Any?, Unit>).invoke(value)
            else -> (function as Function1<Any?, Unit>).invoke(value)
        }
    }
}
