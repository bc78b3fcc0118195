/*
 * Publishes an add-favourite failure as a Resources.Error carrying the throwable's localized
 * message.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.AddFavouriteErrorHandler(e: Throwable) {
    _addFavourite.emit(Resources.Error(e.localizedMessage))
}
