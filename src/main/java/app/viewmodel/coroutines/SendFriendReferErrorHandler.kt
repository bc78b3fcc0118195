/*
 * Turns a referral-send failure into Resources.Error on viewModel._sendFriendRefer, using the
 * throwable's localized message.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

suspend fun SendFriendReferErrorHandler(viewModel: MainViewModel, error: Throwable) {
    viewModel._sendFriendRefer.emit(Resources.Error(error.localizedMessage))
}
