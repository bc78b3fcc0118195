/*
 * Holds app version, server-down flag, update URL and video string; @Keep guards against
 * shrinking.
 */
package com.sollerio.trustthread.models

import androidx.annotation.Keep

@Keep
data class AppConfigData(
    val appVersion: Int,
    val isServerDown: Boolean,
    val updateUrl: String, val userYoutubeVideo: String
)
