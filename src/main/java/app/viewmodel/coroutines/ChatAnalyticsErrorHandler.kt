/*
 * Turns a chat-analytics failure into a Resources.Error with the throwable's localized message and
 * emits it.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.ChatAnalyticsErrorHandler(e: Throwable) {
    _chatAnalyticsData.emit(Resources.Error(e.localizedMessage))
}
