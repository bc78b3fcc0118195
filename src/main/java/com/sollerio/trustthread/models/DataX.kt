/*
 * Holds one immutable record of profile, account and rating fields. As a data class it gets
 * equals, hashCode, copy and componentN functions generated from all sixteen properties.
 */
package com.sollerio.trustthread.models

/**
 * Every property is a non-null val, so construction needs all sixteen values, and changes go
 * through copy.
 */
data class DataX(
    val aboutMe: String,
    val accountCreated: Long,
    val age: String,
    val email: String,
    val gender: String,
    val id: String,
    val activeStatus: String,
    val isBlocked: Boolean,
    val languagesKnows: List<String>,
    val name: String,
    val password: String,
    val profileImage: String,
    val ratedBy: Int,
    val rating: Double,
    val timeSpend: Int,
    val wallet: Double
)
