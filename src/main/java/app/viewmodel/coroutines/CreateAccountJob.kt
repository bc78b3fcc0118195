package app.viewmodel.coroutines

import app.api.SignInWithGoogleFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Used By: MainViewModel
 * Use: Used to send the account data to the server for creating a new account
 */
suspend fun MainViewModel.createAccountJob(
    email: String, profile: String, gender: String, name: String
) {
    // Emitted before the request so observers see Loading first.
    _createAccount.emit(Resources.Loading())
    // flowOn moves only the request to IO; catch covers request failures, not exceptions from the
    // success handler.
    SignInWithGoogleFlow(mainRepository, email, profile, gender, name).execute()
        .flowOn(Dispatchers.IO).catch { CreateAccountErrorHandler(it) }.collectLatest { CreateAccountSuccessHandler(it) }
}
