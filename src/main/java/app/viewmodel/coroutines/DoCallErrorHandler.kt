/*
 * Emits Resources.Error with the throwable's localized message on viewModel._doCall, the stream
 * DoCallSuccessHandler also fills.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun DoCallErrorHandler(viewModel: MainViewModel, error: Throwable) {
    viewModel._doCall.emit(Resources.Error(error.localizedMessage))
}
