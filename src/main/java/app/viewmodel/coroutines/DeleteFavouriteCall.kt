/*
 * Sends the delete-favourite request and reports its progress on viewModel._deleteFavourite. It
 * emits Loading first, then Success for each value, or Error with the exception's localized
 * message.
 */
package app.viewmodel.coroutines

import app.api.DeleteFavouritesFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow

suspend fun DeleteFavouriteCall(
    viewModel: MainViewModel,
    favouriteId: String,
    userId: String
) {

    viewModel._deleteFavourite.emit(Resources.Loading())
    // flowOn moves only the upstream request to Dispatchers.IO. The emits in catch and
    // collectLatest run in the caller's context, and catch sees only upstream failures.
    flow(app.api.DeleteFavouritesFlow(viewModel.mainRepository,
        favouriteId = favouriteId, userId = userId
    )).flowOn(context = Dispatchers.IO)
        .catch { viewModel._deleteFavourite.emit(Resources.Error(it.localizedMessage)) }
        .collectLatest { viewModel._deleteFavourite.emit(Resources.Success(it)) }

}
