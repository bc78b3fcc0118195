/*
 * Wraps the profile update in a cold flow, and the user, phone, gender and OTP go to the API in
 * constructor order.
 */
package app.api

import kotlinx.coroutines.flow.flow

class UpdateProfileFlow(
    private val repository: ApiRepository,
    private val userId: String,
    private val phone: String,
    private val gender: String,
    private val otp: String
) {
    fun execute() = flow {
        emit(repository.api.updateProfile(userId, phone, gender, otp))
    }
}
