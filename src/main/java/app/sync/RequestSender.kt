package app.sync

/**
 * Marks an object that sends requests of type T itself (ActionDispatcher.send).
 */
interface RequestSender<T>
