/*
 * Carries one immutable record of account, chat, referral and online-state fields, with equality,
 * hashCode and copy generated from all seventeen properties.
 */
package com.sollerio.trustthread.models

/**
 * Unlike in DataX, wallet is an Int here, and isFirstRechargeDone is a String rather than a
 * Boolean. Every property is non-null, so construction needs all seventeen values.
 */
data class DataXX(
    val accountCreated: Long,
    val activeListenerId: String,
    val chatId: String,
    val email: String,
    val friendReferCode: String,
    val gender: String,
    val id: String,
    val isBlocked: Boolean,
    val isChatActive: Boolean,
    val isFirstRechargeDone: String,
    val isUserOnline: Boolean,
    val lastChatAnalyticsId: String,
    val name: String,
    val phone: String,
    val profile: String,
    val referCode: String,
    val wallet: Int
)
