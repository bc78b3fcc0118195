package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

/**
 * Emits a [Resources.Error] to [MainViewModel._createAccount] using the
 * throwable's [localizedMessage].
 */
suspend fun MainViewModel.reportAccountCreateError(error: Throwable) {
    // The error text is null when the throwable has no message.
    _createAccount.emit(Resources.Error(error.localizedMessage))
}
