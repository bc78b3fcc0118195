/*
 * Loads the app configuration through the repository and reports on _getAppConfig: Loading first,
 * then Success for each value or Error with the exception's message.
 */
package app.viewmodel.coroutines

import app.api.GetAppConfigFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.appConfigLoader() {
    _getAppConfig.emit(Resources.Loading())
    // The flow builder runs the given block each time the flow is collected, which happens once
    // here.
    flow(GetAppConfigFlow(mainRepository)).flowOn(Dispatchers.IO)
        .catch { _getAppConfig.emit(Resources.Error(it.localizedMessage)) }
        .collectLatest { _getAppConfig.emit(Resources.Success(it)) }
}
