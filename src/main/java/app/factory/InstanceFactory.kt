/*
 * Single-method factory; each create() call returns a non-null instance.
 */
package app.factory

/**
 * Makes the instance of a shared resource.
 */
interface InstanceFactory {
    fun create(): Any
}
