package app.viewmodel.coroutines

import app.api.FavouriteListenersFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

internal suspend fun MainViewModel.getFavouriteListCoroutine(clientId: String) {
    // Unlike the emit-based calls, postValue delivers later on the main thread; a quickly posted
    // result can replace Loading unseen.
    _getFavouriteListeners.postValue(Resources.Loading())
    FavouriteListenersFlow(
        mainRepository,
        clientId
    ).flowOn(Dispatchers.IO)
        .catch { favouriteErrorHandler(it) }
        .collectLatest { favouriteResultCollector(it) }
}
