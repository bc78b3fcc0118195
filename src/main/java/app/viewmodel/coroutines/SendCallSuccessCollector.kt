/*
 * Publishes the response of a sent call notification as a Success state on _sendCallNotification,
 * after the earlier Loading state.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.SimpleResponse
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.sendCallSuccessCollector(response: SimpleResponse) {
    _sendCallNotification.emit(Resources.Success(response))
}
