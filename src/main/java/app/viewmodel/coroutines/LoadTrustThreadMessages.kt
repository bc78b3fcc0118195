/*
 * Fetches a user's messages on the IO dispatcher after emitting Loading to _trustThreadMessages.
 */
package app.viewmodel.coroutines

import app.api.trustThreadMessagesFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Emits Loading, then Success with the user's TrustThread messages or Error.
 */
suspend fun MainViewModel.loadTrustThreadMessages(userId: String) {
    _trustThreadMessages.emit(Resources.Loading())
    // catch only sees errors from upstream, so a throw inside reportTrustThreadSuccess is not
    // routed to the error report.
    trustThreadMessagesFlow(mainRepository, userId).flowOn(Dispatchers.IO)
        .catch { reportTrustThreadError(it) }
        .collectLatest { reportTrustThreadSuccess(it) }
}
