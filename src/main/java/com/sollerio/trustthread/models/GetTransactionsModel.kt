/*
 * Immutable record of one chat billing transaction, holding the chat's start and end times, the
 * per-message charge, the message count and the total deducted.
 */
package com.sollerio.trustthread.models

/**
 * Amounts are Int and times are Long, and isAmountCredit is the only Boolean field.
 */
data class GetTransactionsModel(
    val chatEndedTime: Long,
    val chatId: String,
    val chatStartedTime: Long,
    val chatWithListener: String,
    val id: String,
    val perMessageCharges: Int,
    val statusMessage: String,
    val totalAmountDeduct: Int,
    val totalMessagesSent: Int,
    val transactionCreatedAt: Long,
    val transactionId: String,
    val isAmountCredit: Boolean,
    val userId: String
)
