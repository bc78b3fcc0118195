/*
 * Holds one user's account record as plain immutable fields; only profile has a default value, so
 * it alone may be omitted when constructing.
 */
package com.sollerio.trustthread.models

data class Data(
    val accountCreated: Long,
    val email: String,
    val gender: String,
    val id: String,
    val isBlocked: Boolean,
    val name: String,
    val phone: String,
    val profile: String = "",
    val wallet: Int,
    val isChatActive: Boolean,
    val activeListenerId: String,
    val chatId: String,
    val referCode: String,
    val lastChatAnalyticsId: String
)
