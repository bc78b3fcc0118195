package app.ui

import com.sollerio.trustthread.activities.CallActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Every doCall result, whatever its state, goes to IgnoringResultCollector with LogType.SUCCESS.
 */
suspend fun CallActivity.doCallCollector() {
    (mainViewModel).doCall.collectLatest(IgnoringResultCollector(LogType.SUCCESS, null) as suspend (Any?) -> Unit)
}
