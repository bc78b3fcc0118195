/*
 * Wraps a single phone string, so data class equality compares only that field.
 */
package com.sollerio.trustthread.models

data class SendRegisterModelClass(
    val phone: String
)
