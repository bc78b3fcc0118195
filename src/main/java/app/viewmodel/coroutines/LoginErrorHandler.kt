/*
 * Publishes a login failure on _loginUser as Error with its localized message.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.loginErrorHandler(cause: Throwable) {
    _loginUser.emit(Resources.Error(cause.localizedMessage))
}
