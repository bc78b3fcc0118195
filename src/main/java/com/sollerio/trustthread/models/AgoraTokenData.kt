/*
 * Bundles a channel string with its token string as one immutable value.
 */
package com.sollerio.trustthread.models

data class AgoraTokenData(val channel: String, val token: String)
