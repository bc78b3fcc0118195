/*
 * Immutable value for one chat message, holding its text, sender, type, participant list and
 * timestamp.
 */
package com.sollerio.trustthread.models

data class MessagesModelClass(
    val id: String,
    val userId: String,
    val otherUserId: String,
    val messages: String,
    val chatBetween: List<String>,
    val messageFrom: String,
    val messageType: String,
    val timeStamp: Long
)
