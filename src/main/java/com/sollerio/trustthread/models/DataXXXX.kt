/*
 * Holds one profile record as an immutable value, with text fields, chat-id and language lists,
 * rating and wallet numbers, and call-state fields.
 */
package com.sollerio.trustthread.models

/**
 * Only the last three properties have defaults, so omitting them gives an empty call id and both
 * call flags false.
 */
data class DataXXXX(
    val aboutMe: String,
    val accountCreated: Long,
    val activeChatIds: List<String>,
    val activeStatus:String,
    val age: String,
    val dob: String,
    val email: String,
    val gender: String,
    val id: String,
    val isBlocked: Boolean,
    val languagesKnows: List<String>,
    val maxChatsLimit: Int,
    val name: String,
    val password: String,
    val profileImage: String,
    val ratedBy: Int,
    val rating: Double,
    val timeSpend: Int,
    val wallet: Double,
    val activeCallWithUser: String = "",
    val isCallActive: Boolean = false,
    val callSupports: Boolean = false
)
