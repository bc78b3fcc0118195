/*
 * Each collection calls getSingleListener once and emits its one response.
 */
package app.api

import kotlinx.coroutines.flow.flow

fun singleListenerFlow(repository: ApiRepository, id: String) = flow {
    val response = repository.api.getSingleListener(id)
    emit(response)
}
