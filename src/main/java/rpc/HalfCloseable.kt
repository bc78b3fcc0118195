/*
 * Implementers end their outgoing side while replies can still be received.
 */
package rpc

/**
 * A call whose sending side can be closed while answers may still arrive.
 */
interface HalfCloseable {
    fun halfClose()
}
