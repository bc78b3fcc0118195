/*
 * Wraps sending a missed-call history model in a cold flow, and the call runs only when the flow
 * is collected, once per collection.
 */
package app.api

import com.sollerio.trustthread.models.SendMissedCallHistoryModel
import kotlinx.coroutines.flow.flow

class SendMissedCallHistoryFlow(
    private val repository: ApiRepository,
    private val history: SendMissedCallHistoryModel
) {
    fun execute() = flow {
        emit(
            repository.api.sendMissedCallHistory(history)
        )
    }
}
