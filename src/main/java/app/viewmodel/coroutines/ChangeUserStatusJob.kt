/*
 * Reports a user's active-status change on _changeUserStatus as Loading, then Success or Error,
 * running the request on the IO dispatcher.
 */
package app.viewmodel.coroutines

import app.api.ChangeActiveStatusFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Use: Used to update the user's active status
 */
suspend fun MainViewModel.changeUserStatusJob(userId : String,listenerId : String,onlineStatus : String) {
    _changeUserStatus.emit(Resources.Loading())
    // Only the request upstream of flowOn runs on IO; catch turns its failures into Error so they
    // never escape this call.
    flow(ChangeActiveStatusFlow(mainRepository, userId, listenerId, onlineStatus)).flowOn(Dispatchers.IO).catch {
        _changeUserStatus.emit(Resources.Error(it.localizedMessage))
    }.collectLatest {
        _changeUserStatus.emit(Resources.Success(it))
    }
}
