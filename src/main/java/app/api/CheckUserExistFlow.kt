package app.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one raw result for username; exceptions escape invoke uncaught.
 */
class CheckUserExistFlow(private val client: ApiRepository, private val username: String) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request =client.getApi()
        collector.emit(request.checkUserExistOrNot(username))
    }
}
