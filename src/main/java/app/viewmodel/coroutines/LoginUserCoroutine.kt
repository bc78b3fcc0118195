/*
 * Logs in with a phone number and OTP, publishing Loading, then Success or Error, on the same
 * _loginUser stream that user fetching uses.
 */
package app.viewmodel.coroutines

import app.api.LoginByPhoneFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.loginUserCoroutine(phone: String, otp: String) {
    _loginUser.emit(Resources.Loading())
    // collectLatest cancels a success handler that is still running if the flow emits again.
    LoginByPhoneFlow(mainRepository, phone, otp).execute().flowOn(Dispatchers.IO).catch {
        loginErrorHandler(it)
    }.collectLatest {
        userLoginSuccessHandler(it)
    }
}
