/*
 * Marks viewModel._readMessages as Loading, then collects the flow from
 * ReadMessagesFlow.execute(), passing results and upstream exceptions to the matching
 * read-messages handler.
 */
package app.viewmodel.coroutines

import app.api.ReadMessagesFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun ReadMessagesCall(viewModel: MainViewModel, userId: String) {
    viewModel._readMessages.emit(Resources.Loading())
    // flowOn shifts only execute()'s flow to Dispatchers.IO; both handlers emit in the caller's
    // context.
    app.api.ReadMessagesFlow(viewModel.mainRepository, userId).execute()
        .flowOn(context = Dispatchers.IO)
        .catch { ReadMessagesErrorHandler(viewModel, it) }
        .collectLatest { ReadMessagesSuccessHandler(viewModel, it) }
}
