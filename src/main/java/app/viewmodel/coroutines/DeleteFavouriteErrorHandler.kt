/*
 * Publishes a failure on _deleteFavourite as Error, with the exception's localized message, which
 * may be null.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.deleteFavouriteErrorHandler(cause: Throwable) {
    _deleteFavourite.emit(
        Resources.Error(
            cause.localizedMessage
        )
    )
}
