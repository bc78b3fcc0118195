/*
 * Publishes the user returned by a phone and OTP login on _loginUser as Success.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.GetUserModelClass
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.userLoginSuccessHandler(value: GetUserModelClass) {
    _loginUser.emit(Resources.Success(value))
}
