package app.api

import kotlinx.coroutines.flow.flow

/**
 * Single-value cold flow; each collector triggers its own getMessages call.
 */
fun messagesFlow(repository: ApiRepository, requestData: String, url: String) = flow {
    val response = repository.api.getMessages(requestData, url)
    emit(response)
}
