package app.client

/**
 * The client connection a HeaderReader is made for.
 */
interface ClientHandle
