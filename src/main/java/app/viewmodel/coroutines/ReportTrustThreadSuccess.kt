/*
 * Pairs with reportTrustThreadError, so _trustThreadMessages carries either the message list or
 * the failure on one stream.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import com.sollerio.trustthread.models.TrustThreadMessages

/**
 * Emits a [Resources.Success] wrapping [items] to
 * [MainViewModel._trustThreadMessages].
 */
suspend fun MainViewModel.reportTrustThreadSuccess(items: List<TrustThreadMessages>) {
    // An empty list is still emitted as Success, not Error.
    _trustThreadMessages.emit(Resources.Success(items))
}
