package app.ui

import com.sollerio.trustthread.activities.CallActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Every doCall result, whatever its state, goes to IgnoringResultCollector with LambdaArity.TWO.
 */
suspend fun CallActivity.doCallCollector() {
    (mainViewModel).doCall.collectLatest(IgnoringResultCollector(LambdaArity.TWO, null) as suspend (Any?) -> Unit)
}
