/*
 * Fetches the whole listener list in one getAllListeners call and emits it as a single List, not
 * item by item.
 */
package app.api

import com.sollerio.trustthread.models.GetAllListenersModel
import kotlinx.coroutines.flow.FlowCollector

class GetAllListenersFlow(private val client: ApiRepository) : suspend (FlowCollector<List<GetAllListenersModel>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<GetAllListenersModel>>
    ) {

        val request = client.api
        collector.emit(request.getAllListeners())
    }
}
