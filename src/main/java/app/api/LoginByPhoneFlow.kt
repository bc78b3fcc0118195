/*
 * Wraps phone-and-OTP login in a cold flow, and each collection repeats the call.
 */
package app.api

import kotlinx.coroutines.flow.flow

class LoginByPhoneFlow(
    private val repository: ApiRepository,
    private val phone: String,
    private val otp: String
) {
    fun execute() = flow {
        emit(repository.api.loginByPhone(phone, otp))
    }
}
