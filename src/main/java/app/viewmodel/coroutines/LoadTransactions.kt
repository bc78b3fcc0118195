package app.viewmodel.coroutines

import app.api.userTransactionsFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.sollerio.trustthread.models.GetTransactionsModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts a loading state to [_getTransactions], then executes
 * [userTransactionsFlow] for [userId] and routes the outcome to
 * [TransactionsSuccessEmitter] or, on failure, [TransactionsErrorEmitter].
 */
suspend fun MainViewModel.loadTransactions(userId: String) {
    // postValue works off the main thread but delivers later; a newer post made before delivery
    // replaces Loading.
    _getTransactions.postValue(Resources.Loading())
    // Upstream runs on IO; errors thrown by the success emitter escape catch.
    userTransactionsFlow(mainRepository, userId)
        .flowOn(Dispatchers.IO)
        .catch(TransactionsErrorEmitter(this, null) as suspend FlowCollector<List<GetTransactionsModel>>.(Throwable) -> Unit)
        .collectLatest(TransactionsSuccessEmitter(this, null) as suspend (List<GetTransactionsModel>) -> Unit)
}
