/*
 * Describes one chat between a user and a listener, keeping for each side the last message and its
 * time, name, profile, online status and unread count, plus a last message shared by both.
 */
package com.sollerio.trustthread.models

import androidx.annotation.Keep

@Keep
data class GetChatHistoryModel(
    val commonLastMessage: String,
    val commonLastMessageTime: Long,
    val id: String,
    val listenerId: String,
    val listenerLastMessage: String,
    val listenerLastMessageTime: Long,
    val listenerName: String,
    val listenerOnlineStatus: String,
    val listenerProfile: String,
    val listenerUnreadMessagesCount: Int,
    val userId: String,
    val userLastMessage: String,
    val userLastMessageTime: Long,
    val userName: String,
    val userOnlineStatus: String,
    val isChatDisconnected: Boolean = false,
    val chatDisconnectedBy: String = "",
    val isListenerActive: String = "",
    val chatDisconnectedReason: String = "",
    val userProfile: String,
    val userUnreadMessagesCount: Int
)
