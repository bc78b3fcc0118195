/*
 * Emits a Resources.Error carrying the throwable's localized message on the call-ended stream.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.CallEndedErrorHandler(e: Throwable) {
    _callEnded.emit(Resources.Error(e.localizedMessage))
}
