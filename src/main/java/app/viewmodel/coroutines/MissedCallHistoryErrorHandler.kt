/*
 * Reports a missed-call history failure as an Error state on _sendMissedCallHistory, using the
 * throwable's localized message, which may be null.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.missedCallHistoryErrorHandler(error: Throwable) {
    _sendMissedCallHistory.emit(Resources.Error(error.localizedMessage))
}
