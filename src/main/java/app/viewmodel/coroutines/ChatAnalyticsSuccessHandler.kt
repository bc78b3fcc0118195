/*
 * Emits fetched chat analytics data, wrapped in Resources.Success, to the view model's
 * chat-analytics stream for its observers.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.GetChatAnalyticsData
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.ChatAnalyticsSuccessHandler(chatAnalyticsData: GetChatAnalyticsData) {
    _chatAnalyticsData.emit(Resources.Success(chatAnalyticsData))
}
