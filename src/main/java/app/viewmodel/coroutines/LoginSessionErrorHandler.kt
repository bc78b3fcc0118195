/*
 * Publishes a user-fetch failure on _loginUser as Error, carrying the exception's localized
 * message.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.loginSessionErrorHandler(cause: Throwable) {
    _loginUser.emit(
        Resources.Error(
            cause.localizedMessage
        )
    )
}
