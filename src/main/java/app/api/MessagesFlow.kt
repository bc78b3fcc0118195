/*
 * Each collection fetches messages between userId and opponentId, then emits them once.
 */
package app.api

import kotlinx.coroutines.flow.flow

fun messagesFlow(repository: ApiRepository, userId: String, opponentId: String) = flow {
    val response = repository.api.getMessages(userId, opponentId)
    emit(response)
}
