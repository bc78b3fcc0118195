/*
 * Runs CreateAccountFlow with the form's fields on the IO dispatcher and hands a failure or the
 * result to reportAccountCreateError or reportAccountCreateSuccess in the caller's context.
 */
package app.viewmodel.coroutines

import app.api.CreateAccountFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Sends the sign-up form with its OTP: Loading, then Success with the new account or Error.
 */
suspend fun MainViewModel.createNewAccountJob(phone: String, otp: String, gender: String, name: String, referralCode: String) {
    // Emitted before the flow is built, so a collector of _createAccount sees Loading even when
    // the request fails at once.
    _createAccount.emit(Resources.Loading())
    flow(CreateAccountFlow(mainRepository, phone, otp, gender, name, referralCode)).flowOn(Dispatchers.IO)
        .catch { reportAccountCreateError(it) }
        .collectLatest { reportAccountCreateSuccess(it) }
}
