/*
 * Wraps AgoraTokenData together with a message string and a boolean status flag.
 */
package com.sollerio.trustthread.models

data class GetAgoraToken(val data: AgoraTokenData, val message: String, val status: Boolean)
