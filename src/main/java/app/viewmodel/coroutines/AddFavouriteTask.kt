/*
 * Runs one add-favourite request for a user and listener, publishing Loading, then Success or
 * Error, on the same add-favourite stream.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import app.api.AddFavouriteFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

internal suspend fun MainViewModel.AddFavouriteTask(userId: String, listenerId: String) {
    // Loading is emitted before the request starts, so observers learn of the pending call first.
    _addFavourite.emit(Resources.Loading())
    // The request runs on the IO dispatcher, and catch turns upstream failures into an Error;
    // catch only covers stages above it, not the success handler.
    AddFavouriteFlow(mainRepository,userId,listenerId).execute()
        .flowOn(Dispatchers.IO)
        .catch { AddFavouriteErrorHandler(it) }
        .collectLatest { retrofitResponse ->
            AddFavouriteSuccessHandler(retrofitResponse)
        }
}
