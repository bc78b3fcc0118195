package com.sollerio.trustthread.models

import java.io.Serializable
import java.util.Date

/**
 * Serializable, so every field type must also be serializable. accountCreated defaults to epoch
 * milliseconds taken at construction, not a fixed value. password is the only mutable property.
 */
data class GetAllListenersModel(
    val id: String,
    val name: String,
    val email: String,
    var password: String,
    val profileImage: String,
    val isBlocked: Boolean = false,
    val gender: String,
    val age: String,
    val aboutMe: String,
    val dob: String,
    val languagesKnows: List<String>,
    val timeSpend: Long = 0,
    val rating: Double = 0.0,
    val ratedBy: Int,
    val activeStatus: String,
    val chatCompleted: Int,
    val activeCallWithUser: String = "",
    val isCallActive: Boolean = false,
    val callSupports: Boolean = false,
    val accountCreated: Long = Date().time
) :
    Serializable {
    // timeSpend -> time spent in chat
    // ratedBy -> number of people who rated this listener
    // chatCompleted -> number of completed chats
    // activeCallWithUser -> id of the user the listener is in a call with (blank if none)
    // isCallActive -> whether the listener is currently in a call

}
