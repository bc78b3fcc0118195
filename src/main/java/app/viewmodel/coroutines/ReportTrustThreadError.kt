package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

/**
 * Emits a [Resources.Error] to [MainViewModel._trustThreadMessages] using the
 * throwable's [localizedMessage].
 */
suspend fun MainViewModel.reportTrustThreadError(error: Throwable) {
    // localizedMessage can be null when the throwable carries no message.
    _trustThreadMessages.emit(Resources.Error(error.localizedMessage))
}
