/*
 * Wraps login by phone in a cold flow that emits one result.
 */
package app.api

import com.sollerio.trustthread.models.SendRegisterModelClass
import kotlinx.coroutines.flow.flow

class LoginUserFlow(
    private val repository: ApiRepository,
    private val phone: String
) {
    fun execute() = flow {
        // The phone is wrapped in a request model before the call.
        val model = SendRegisterModelClass(phone)
        emit(repository.api.loginUser(model))
    }
}
