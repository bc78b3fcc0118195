/*
 * Fetches every listener through the repository and posts Loading before the request. Error and
 * success reporting is left to two handler objects built with this view model.
 */
package app.viewmodel.coroutines

import app.api.GetAllListenersFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.sollerio.trustthread.models.GetAllListenersModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun MainViewModel.getAllListenersLoader() {
    // Unlike the other loaders, Loading is set here with postValue rather than emit.
    _getAllListeners.postValue(Resources.Loading())
    // Each handler is cast to the function type that catch or collectLatest expects. Only the
    // request itself runs on the IO dispatcher.
    flow(GetAllListenersFlow(mainRepository))
        .flowOn(Dispatchers.IO)
        .catch(AllListenersErrorEmitter(this, null) as suspend FlowCollector<List<GetAllListenersModel>>.(Throwable) -> Unit)
        .collectLatest(AllListenersSuccessEmitter(this, null) as suspend (List<GetAllListenersModel>) -> Unit)
}
