/*
 * Publishes a completed favourite-deletion response on _deleteFavourite, wrapped as Success, for
 * observers of that stream.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.SimpleResponse
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.deleteFavouriteSuccessHandler(value: SimpleResponse) {
    _deleteFavourite.emit(Resources.Success(value))
}
