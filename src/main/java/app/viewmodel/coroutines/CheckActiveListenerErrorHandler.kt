/*
 * Reports an active-listener check failure as an Error on _checkActiveListener.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

/*
    Error Handler for checking active listeners
 */
suspend fun MainViewModel.checkActiveListenerErrorHandler(error: Throwable){
    // The message may be null.
    _checkActiveListener.emit(Resources.Error(error.localizedMessage))
}
