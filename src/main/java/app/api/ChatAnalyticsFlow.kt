/*
 * Calls getChatAnalyticsData anew on every collection and emits its one result.
 */
package app.api

import kotlinx.coroutines.flow.flow

fun chatAnalyticsFlow(repository: ApiRepository, id: String) = flow {
    val response = repository.api.getChatAnalyticsData(id)
    emit(response)
}
