/*
 * Holds a create-account reply: optional data, a message and a status flag.
 */
package com.sollerio.trustthread.models

data class CreateAccountModelClass(
    val data: DataXX?,
    val message: String,
    val status: Boolean
)
