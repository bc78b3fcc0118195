/*
 * Callers get a hook's result by calling get(), and the result is always a non-null object.
 */
package hooks

/**
 * A step that produces its result on request.
 */
interface ProcessorHook {
    fun get(): Any
}
