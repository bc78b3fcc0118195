/*
 * Wraps a listener response as a status flag, a message, and a DataX payload that may be null.
 */
package com.sollerio.trustthread.models

data class GetListenerModel(
    val data: DataX?,
    val message: String,
    val status: Boolean
)
