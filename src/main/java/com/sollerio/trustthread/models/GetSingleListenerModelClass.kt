/*
 * Wraps a single-listener response; unlike the analytics and listener wrappers, its DataXXXX
 * payload is never null.
 */
package com.sollerio.trustthread.models

data class GetSingleListenerModelClass(
    val data: DataXXXX,
    val message: String,
    val status: Boolean
)
