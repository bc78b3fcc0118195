/*
 * Requests an OTP for the given phone number and reports on _sendOTP: Loading, then Success with
 * the response or Error with the exception's localized message.
 */
package app.viewmodel.coroutines

import app.api.SendOtpFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun MainViewModel.sendOtpLoader(phone: String) {
    _sendOTP.emit(Resources.Loading())
    // The request runs on the IO dispatcher, while the emits stay in the caller's context.
    SendOtpFlow(mainRepository, phone).execute().flowOn(Dispatchers.IO)
        .catch {
            _sendOTP.emit(Resources.Error(it.localizedMessage))
        }
        .collectLatest {
            _sendOTP.emit(Resources.Success(it))
        }
}
