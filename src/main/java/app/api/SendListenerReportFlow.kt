/*
 * Wraps sending a prebuilt report model in a cold flow, and the model is passed to the API as
 * given.
 */
package app.api

import com.sollerio.trustthread.models.SendReportModel
import kotlinx.coroutines.flow.flow

class SendListenerReportFlow(
    private val repository: ApiRepository,
    private val report: SendReportModel
) {
    fun execute() = flow {
        emit(
            repository.api.sendListenerReport(report)
        )
    }
}
