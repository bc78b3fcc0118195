/*
 * Each collection calls getUserTransactions once and emits its one result.
 */
package app.api

import kotlinx.coroutines.flow.flow

fun userTransactionsFlow(repository: ApiRepository, id: String) = flow {
    val response = repository.api.getUserTransactions(id)
    emit(response)
}
