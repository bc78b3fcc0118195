/*
 * Wraps a Resource so that it is acted on only once. The first getContentIfNotHandled call sets
 * handled, and every later call returns null.
 */
package com.sollerio.trustthread.utils

/**
 * One state handed out once: getContentIfNotHandled gives the event the first time and null after,
 * so a value delivered again to a new collector is not acted on twice.
 */
class Event<out T>(val status: Resource<T>) {
    private var handled = false

    fun getContentIfNotHandled(): Event<T>? = if (handled) null else this.also { handled = true }
}
