/*
 * Emits a user-existence response as Resources.Success on _checkUserExist, which is the same
 * stream emitUserExistError reports on.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.SimpleResponse
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun MainViewModel.emitUserExistSuccess(item: SimpleResponse) {
    this._checkUserExist.emit(Resources.Success(item))
}
