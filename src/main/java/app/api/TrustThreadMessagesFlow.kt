/*
 * Calls getTrustThreadMessages on every collection; any thrown error reaches the collector.
 */
package app.api

import kotlinx.coroutines.flow.flow

fun trustThreadMessagesFlow(repository: ApiRepository, id: String) = flow {
    val response = repository.api.getTrustThreadMessages(id)
    emit(response)
}
