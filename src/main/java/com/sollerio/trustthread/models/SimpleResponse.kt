/*
 * Holds a status flag, a message and a non-null payload typed Any, which readers must cast to use.
 */
package com.sollerio.trustthread.models

data class SimpleResponse(
    val `data`: Any,
    val message: String,
    val status: Boolean
)
