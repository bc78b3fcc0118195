/*
 * Wraps the request to send an OTP to a phone in a cold flow.
 */
package app.api

import kotlinx.coroutines.flow.flow

class SendOtpFlow(
    private val repository: ApiRepository,
    private val phone: String
) {
    fun execute() = flow {
        emit(repository.api.sendOTP(phone))
    }
}
