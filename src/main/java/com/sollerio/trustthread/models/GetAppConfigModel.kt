/*
 * Wraps AppConfigData with message and status; @Keep keeps it through shrinking and renaming.
 */
package com.sollerio.trustthread.models

import androidx.annotation.Keep

@Keep
data class GetAppConfigModel(val data: AppConfigData, val message: String, val status: Boolean)
