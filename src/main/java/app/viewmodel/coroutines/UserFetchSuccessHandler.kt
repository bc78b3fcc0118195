/*
 * Publishes a user fetched by phone on _loginUser as Success, the same stream the login result
 * uses.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.GetUserModelClass
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.userFetchSuccessHandler(value: GetUserModelClass) {
    _loginUser.emit(Resources.Success(value))
}
