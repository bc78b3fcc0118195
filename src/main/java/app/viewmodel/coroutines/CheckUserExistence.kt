package app.viewmodel.coroutines

import app.api.CheckUserExistFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Emits a loading state and fires [CheckUserExistFlow] for [phone],
 * forwarding success to [emitUserExistSuccess] and failure to
 * [emitUserExistError].
 */
suspend fun MainViewModel.checkUserExistence(phone: String) {
    // Loading goes out before the result for this phone.
    _checkUserExist.emit(Resources.Loading())
    // Only the request runs on IO; catch does not cover the success emitter.
    flow(CheckUserExistFlow(mainRepository, phone))
        .flowOn(Dispatchers.IO)
        .catch { emitUserExistError(it) }
        .collectLatest { emitUserExistSuccess(it) }
}
