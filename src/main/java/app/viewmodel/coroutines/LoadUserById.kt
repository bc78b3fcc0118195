/*
 * Fetches the user on the IO dispatcher; UserByIdErrorEmitter and UserByIdSuccessEmitter, both
 * built with this view model, handle a failure and the fetched user in the caller's context.
 */
package app.viewmodel.coroutines

import app.api.userByIdFlow
import com.sollerio.trustthread.models.GetUserModelClass
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Posts Loading, then Success with the user or Error, to _getUserById.
 */
suspend fun MainViewModel.loadUserById(id: String) {
    // postValue sets the value on the main thread later, so observers can get Loading after this
    // call has returned.
    _getUserById.postValue(Resources.Loading())
    userByIdFlow(mainRepository, id).flowOn(Dispatchers.IO)
        .catch(UserByIdErrorEmitter(this, null) as suspend FlowCollector<GetUserModelClass>.(Throwable) -> Unit)
        .collectLatest(UserByIdSuccessEmitter(this, null) as suspend (GetUserModelClass) -> Unit)
}
