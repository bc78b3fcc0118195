package app.api

import kotlinx.coroutines.flow.flow

class SignInWithGoogleFlow(
    private val repository: ApiRepository,
    private val name: String,
    private val email: String,
    private val googleId: String,
    private val photoUrl: String
) {
    /**
     * Arguments are passed in constructor order, and none are checked for empty values.
     */
    fun execute() = flow {
        emit(repository.api.signInWithGoogle(name, email, googleId, photoUrl))
    }
}
