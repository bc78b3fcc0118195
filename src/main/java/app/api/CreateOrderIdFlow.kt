package app.api

import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs on each collect, not when this is called.
 */
fun createOrderIdFlow(repository: ApiRepository, id: String, body: String) = flow {
    val response = repository.api.createOrderId(id, body)
    emit(response)
}
