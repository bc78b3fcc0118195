/*
 * Wraps a chat analytics response as a status flag, a message, and a DataXXX payload that may be
 * null.
 */
package com.sollerio.trustthread.models

data class GetChatAnalyticsData(
    val data: DataXXX?,
    val message: String,
    val status: Boolean
)
