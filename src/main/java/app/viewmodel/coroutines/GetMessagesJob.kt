/*
 * Fetches the messages between userId and opponentId, posting Loading first and handing lists and
 * failures to the emitter objects.
 */
package app.viewmodel.coroutines

import app.api.messagesFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.sollerio.trustthread.models.MessagesModelClass
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used By: MainViewModel
 * Use: Used to fetch the messages of a chat from the server
 */
suspend fun MainViewModel.getMessagesJob(userId: String, opponentId: String) {
    _getMessages.postValue(Resources.Loading())
    // The casts let each emitter object act as the catch or collectLatest function; collectLatest
    // drops a list still being handled once a newer one arrives.
    messagesFlow(mainRepository, userId, opponentId).flowOn(Dispatchers.IO)
        .catch(MessagesErrorEmitter(this, null) as suspend FlowCollector<List<MessagesModelClass>>.(Throwable) -> Unit)
        .collectLatest(MessagesSuccessEmitter(this, null) as suspend (List<MessagesModelClass>) -> Unit)
}
