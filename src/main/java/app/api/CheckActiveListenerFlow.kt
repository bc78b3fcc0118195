/*
 * Wraps checkActiveListener for one userId as a flow block that emits a single GetListenerModel,
 * with no error handling or transformation.
 */
package app.api

import com.sollerio.trustthread.models.GetListenerModel
import kotlinx.coroutines.flow.FlowCollector

class CheckActiveListenerFlow(private val client: ApiRepository, private val userId: String) : suspend (FlowCollector<GetListenerModel>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GetListenerModel>
    ) {

        val request = client.api
        collector.emit(request.checkActiveListener(userId))
    }
}
