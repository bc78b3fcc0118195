/*
 * Wraps a successful add-favourite response in Resources.Success and emits it to the view model's
 * add-favourite stream.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.SimpleResponse
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.AddFavouriteSuccessHandler(simpleResponse: SimpleResponse) {
    _addFavourite.emit(Resources.Success(simpleResponse))
}
