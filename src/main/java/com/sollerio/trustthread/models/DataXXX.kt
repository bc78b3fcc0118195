/*
 * Holds one chat session record as an immutable value: string ids, Long timestamps, status flags,
 * per-message cost and a message count.
 */
package com.sollerio.trustthread.models

/**
 * Data class equality, hashCode and copy compare or copy all thirteen constructor properties.
 */
data class DataXXX(
    val chatEndedBy: String,
    val chatEndedTime: Long,
    val chatId: String,
    val chatStartedTime: Long,
    val id: String,
    val isChatEnded: Boolean,
    val isListenerReplied: Boolean,
    val isPaymentReleased: Boolean,
    val lastUserMessageTime: Long,
    val listenerId: String,
    val perMessageCost: Int,
    val totalUserMessages: Int,
    val userId: String
)
