package app.api

import kotlinx.coroutines.flow.flow

class UpdateProfileFlow(
    private val repository: ApiRepository,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val avatar: String
) {
    /**
     * All four fields go in one call, so callers must supply every value.
     */
    fun execute() = flow {
        emit(repository.api.updateProfile(name, email, phone, avatar))
    }
}
