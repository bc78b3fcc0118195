package app.ui

import com.sollerio.trustthread.activities.CallActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Every result, whatever its state, goes to ResultLogger with LambdaArity.TWO.
 */
suspend fun CallActivity.sendCallNotificationCollector() {
    (mainViewModel).sendCallNotification.collectLatest(ResultLogger(LambdaArity.TWO, null) as suspend (Any?) -> Unit)
}
