package app.ui

import com.sollerio.trustthread.activities.CallActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Every result, whatever its state, goes to ResultLogger with LogType.SUCCESS.
 */
suspend fun CallActivity.sendCallNotificationCollector() {
    (mainViewModel).sendCallNotification.collectLatest(ResultLogger(LogType.SUCCESS, null) as suspend (Any?) -> Unit)
}
