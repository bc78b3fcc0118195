/*
 * Sends a referral notification for userId to friendPhone. It reports Loading on
 * viewModel._sendFriendRefer, then lets the success or error handler publish the outcome.
 */
package app.viewmodel.coroutines

import app.api.SendReferralNotificationsFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun SendFriendReferCall(viewModel: MainViewModel, userId: String, friendPhone: String) {
    viewModel._sendFriendRefer.emit(Resources.Loading())
    // execute() builds the request flow, which runs on Dispatchers.IO. catch sees only exceptions
    // thrown upstream of it.
    app.api.SendReferralNotificationsFlow(viewModel.mainRepository, userId, friendPhone).execute()
        .flowOn(context = Dispatchers.IO)
        .catch { SendFriendReferErrorHandler(viewModel, it) }
        .collectLatest { SendFriendReferSuccessHandler(viewModel, it) }

}
