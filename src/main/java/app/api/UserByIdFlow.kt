/*
 * Calls getUserById lazily, only when collected, and emits one response.
 */
package app.api

import kotlinx.coroutines.flow.flow

fun userByIdFlow(repository: ApiRepository, id: String) = flow {
    val response = repository.api.getUserById(id)
    emit(response)
}
