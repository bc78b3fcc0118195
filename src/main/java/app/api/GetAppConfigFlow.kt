/*
 * Wraps getAppConfig, which takes no arguments, as a flow block that emits one GetAppConfigModel;
 * request errors reach the collector uncaught.
 */
package app.api

import com.sollerio.trustthread.models.GetAppConfigModel
import kotlinx.coroutines.flow.FlowCollector

class GetAppConfigFlow(private val client: ApiRepository) : suspend (FlowCollector<GetAppConfigModel>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GetAppConfigModel>
    ) {

        val request = client.api
        collector.emit(request.getAppConfig())
    }
}
