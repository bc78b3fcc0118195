/*
 * Each collection calls createOrderId with the user and plan type, emitting one response.
 */
package app.api

import kotlinx.coroutines.flow.flow

fun createOrderIdFlow(repository: ApiRepository, userId: String, planType: String) = flow {
    val response = repository.api.createOrderId(userId, planType)
    emit(response)
}
