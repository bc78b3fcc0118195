package app.viewmodel.coroutines

import app.api.GetAllListenersFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.getAllListenersLoader() {
    // Loading is posted here, not emitted as in the other loaders.
    _getAllListeners.postValue(Resources.Loading())
    // Only the request runs on IO.
    flow(GetAllListenersFlow(mainRepository))
        .flowOn(Dispatchers.IO)
        .catch(AllListenersErrorEmitter(this))
        .collectLatest(AllListenersSuccessEmitter(this))
}
