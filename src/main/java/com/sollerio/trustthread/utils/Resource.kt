/*
 * The subclasses are the states. Loading and both failures extend Resource<Nothing>, which the out
 * variance lets stand in any Resource<T>.
 */
package com.sollerio.trustthread.utils

/**
 * A one-shot state for what is not a plain request result: the chat-history WebSocket, a
 * payment's check, a verification. Not sealed, so a `when` may cover only the states it shows.
 */
abstract class Resource<out T> {
    class Loading : Resource<Nothing>()
    class Success<T>(val data: T) : Resource<T>()
    /** 1: the connection failed, 2: the server answered with an error. */
    class Error(val errorCode: Int) : Resource<Nothing>()
    class FailedState(val message: String?) : Resource<Nothing>()
}
