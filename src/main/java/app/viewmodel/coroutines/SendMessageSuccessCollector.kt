/*
 * Publishes the response to a sent message as a Success state on _sendMessages, after the earlier
 * Loading state.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.SimpleResponse
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.sendMessageSuccessCollector(response: SimpleResponse) {
    _sendMessages.emit(Resources.Success(response))
}
