/*
 * Calls getReferrals on every collection and emits its single result.
 */
package app.api

import kotlinx.coroutines.flow.flow

fun referralsFlow(repository: ApiRepository, id: String) = flow {
    val response = repository.api.getReferrals(id)
    emit(response)
}
