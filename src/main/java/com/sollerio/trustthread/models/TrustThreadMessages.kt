package com.sollerio.trustthread.models

/**
 * One message of the app's own system chat: its id and its text.
 */
data class TrustThreadMessages(
    val id: String,
    val message: String
)
