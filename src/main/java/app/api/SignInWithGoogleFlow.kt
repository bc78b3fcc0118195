/*
 * Wraps Google sign-in with email, profile, gender and name in a cold flow that emits the API's
 * single result.
 */
package app.api

import kotlinx.coroutines.flow.flow

class SignInWithGoogleFlow(
    private val repository: ApiRepository,
    private val email: String,
    private val profile: String,
    private val gender: String,
    private val name: String
) {
    fun execute() = flow {
        emit(repository.api.signInWithGoogle(email, profile, gender, name))
    }
}
