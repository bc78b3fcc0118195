package app.viewmodel.coroutines

import app.api.LoginUserFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.fetchUserCoroutine(phone: String) {
    // Loading goes first on _loginUser; the login request runs on IO, failures reaching
    // loginSessionErrorHandler.
    _loginUser.emit(Resources.Loading())
    LoginUserFlow(mainRepository, phone).execute().flowOn(Dispatchers.IO).catch {
        loginSessionErrorHandler(it)
    }.collectLatest {
        userFetchSuccessHandler(it)
    }
}
