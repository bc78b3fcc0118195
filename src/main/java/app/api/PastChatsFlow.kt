/*
 * Calls getPastChats lazily, only when collected, and emits one response.
 */
package app.api

import kotlinx.coroutines.flow.flow

fun pastChatsFlow(repository: ApiRepository, id: String) = flow {
    val response = repository.api.getPastChats(id)
    emit(response)
}
