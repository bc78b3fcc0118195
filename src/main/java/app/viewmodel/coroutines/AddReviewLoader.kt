/*
 * Runs the add-review request for one user and listener, publishing Loading first, then Success
 * with each result or Error with the failure message on _addReview.
 */
package app.viewmodel.coroutines

import app.api.AddListenerReviewFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.addReviewLoader(
    rating: String,
    review: String,
    userId: String,
    listenerId: String
) {
    _addReview.emit(Resources.Loading())
    // flowOn moves only the upstream request onto the IO dispatcher. catch handles only upstream
    // failures, so an exception thrown inside the collect block does not become Error.
    AddListenerReviewFlow(mainRepository, rating, review, userId, listenerId).execute()
        .flowOn(Dispatchers.IO)
        .catch {
            _addReview.emit(Resources.Error(it.localizedMessage))
        }
        .collectLatest {
            _addReview.emit(Resources.Success(it))
        }
}
