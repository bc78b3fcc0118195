/*
 * Immutable value pairing listener and user ids with a free-text message string.
 */
package com.sollerio.trustthread.models

data class SendReportModel(
    val listenerId: String,
    val userId: String,
    val message: String
)
