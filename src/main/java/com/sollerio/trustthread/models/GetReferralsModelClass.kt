/*
 * Describes one referred account: name, phone, profile, creation time as a Long, and whether its
 * first recharge is done.
 */
package com.sollerio.trustthread.models

data class GetReferralsModelClass(
    val accountCreatedAt: Long,
    val isFirstRechargeDone: Boolean,
    val name: String,
    val phone: String,
    val profile: String
)
