/*
 * Runs CallEndedFlow for the listener on the IO dispatcher; _callEnded gets Loading first and then
 * Success wrapping each reply, while an upstream failure goes to CallEndedErrorHandler and brings
 * no Success.
 */
package app.viewmodel.coroutines

import app.api.CallEndedFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Used By: MainViewModel
 * Use: Used to report that a call has ended
 */
suspend fun MainViewModel.callEndedJob(
    listenerId: String
) {
    // Emitted before the request so observers see Loading first.
    _callEnded.emit(Resources.Loading())
    // Only the request runs on IO; the emits below run in the caller's context.
    flow(
        CallEndedFlow(mainRepository, listenerId)
    ).flowOn(Dispatchers.IO).catch { CallEndedErrorHandler(it) }.collectLatest {
        // collectLatest cancels an unfinished emit when a newer reply arrives.
        _callEnded.emit(Resources.Success(it))
    }
}
