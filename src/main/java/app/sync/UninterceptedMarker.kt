package app.sync

/**
 * Marks an object that sends requests of type T itself (ActionDispatcher.send) rather than
 * handing them to an interceptor.
 */
interface UninterceptedMarker<T>
