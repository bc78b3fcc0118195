package app.viewmodel.coroutines

import app.api.UserTransactionsFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Posts a loading state to [_getTransactions], then executes
 * [UserTransactionsFlow] for [query] and routes the outcome to
 * [TransactionsSuccessEmitter] or, on failure, [TransactionsErrorEmitter].
 */
suspend fun MainViewModel.loadTransactions(query: String) {
    // postValue works off the main thread but delivers later; a newer post made before delivery
    // replaces Loading.
    _getTransactions.postValue(Resources.Loading())
    // Upstream runs on IO; errors thrown by the success emitter escape catch.
    flow(UserTransactionsFlow(mainRepository, query))
        .flowOn(Dispatchers.IO)
        .catch(TransactionsErrorEmitter(this))
        .collectLatest(TransactionsSuccessEmitter(this))
}
