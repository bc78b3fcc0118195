package app.api

import com.sollerio.trustthread.models.SimpleResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one raw result for phone; exceptions escape invoke uncaught.
 */
class CheckUserExistFlow(private val client: ApiRepository, private val phone: String) : suspend (FlowCollector<SimpleResponse>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<SimpleResponse>
    ) {

        val request =client.api
        collector.emit(request.checkUserExistOrNot(phone))
    }
}
