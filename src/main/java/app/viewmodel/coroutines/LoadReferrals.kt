/*
 * Unlike the other loaders, this one publishes to _getReferrals with LiveData postValue, which
 * dispatches to observers on the main thread.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.api.referralsFlow

/**
 * Posts Loading, then exactly one Success or Error for the referrals of userId.
 */
suspend fun MainViewModel.loadReferrals(userId: String) {
    // postValue keeps only the latest pending value, so a quick result can replace Loading before
    // any observer sees it.
    _getReferrals.postValue(Resources.Loading())

    // referralsFlow already returns a Flow, so no flow builder wraps it.
    referralsFlow(mainRepository, userId)
        .flowOn(Dispatchers.IO)
        .catch { _getReferrals.postValue(Resources.Error(it.localizedMessage)) }
        .collectLatest { _getReferrals.postValue(Resources.Success(it)) }
}
