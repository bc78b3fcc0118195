/*
 * Wraps a nullable Data payload with a message text and a Boolean status.
 */
package com.sollerio.trustthread.models

data class GetUserModelClass(
    val `data`: Data?,
    val message: String,
    val status: Boolean
)
