/*
 * Immutable value of three strings: a listener id, a user id and a user name.
 */
package com.sollerio.trustthread.models

data class SendMissedCallHistoryModel(
    val listenerId: String,
    val userId: String,
    val userName: String
)
