/*
 * Fetches userId's past chats, posting Loading first and passing lists and failures to the
 * past-listener emitter objects.
 */
package app.viewmodel.coroutines

import app.api.pastChatsFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.sollerio.trustthread.models.GetChatHistoryModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used By: MainViewModel
 * Use: Used to fetch the list of past listeners of a user
 */
suspend fun MainViewModel.getPastListenersJob(userId: String){
    // Posted before the flow starts, so observers see Loading ahead of any result.
    _getPastListeners.postValue(Resources.Loading())
    // catch only covers the upstream fetch, not errors thrown inside the success emitter.
    pastChatsFlow(mainRepository, userId).flowOn(Dispatchers.IO)
        .catch(PastListenersErrorEmitter(this, null) as suspend FlowCollector<List<GetChatHistoryModel>>.(Throwable) -> Unit)
        .collectLatest(PastListenersSuccessEmitter(this, null) as suspend (List<GetChatHistoryModel>) -> Unit)
}
