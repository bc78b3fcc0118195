/*
 * Loads the favourite listeners for clientId. It posts Loading to _getFavouriteListeners, runs
 * favouriteListenersFlow on the IO dispatcher, and sends failures and each list to the two emitter
 * objects, cast to the handler types that catch and collectLatest take.
 */
package app.viewmodel.coroutines

import app.api.favouriteListenersFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import com.sollerio.trustthread.models.GetAllListenersModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainViewModel.getFavouriteListCoroutine(clientId: String) {
    // Uses postValue rather than emit, unlike the other request functions here.
    _getFavouriteListeners.postValue(Resources.Loading())
    favouriteListenersFlow(
        mainRepository,
        clientId
    ).flowOn(Dispatchers.IO)
        .catch(FavouriteListenersErrorEmitter(this, null) as suspend FlowCollector<List<GetAllListenersModel>>.(Throwable) -> Unit)
        .collectLatest(FavouriteListenersSuccessEmitter(this, null) as suspend (List<GetAllListenersModel>) -> Unit)
}
