/*
 * Publishes an account-creation failure as a Resources.Error holding the throwable's localized
 * message.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.CreateAccountErrorHandler(e: Throwable) {
    _createAccount.emit(Resources.Error(e.localizedMessage))
}
