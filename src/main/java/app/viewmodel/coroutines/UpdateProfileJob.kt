/*
 * Sends a profile update with phone, gender and otp, reporting Loading, then Success or Error, on
 * _updateProfile.
 */
package app.viewmodel.coroutines

import app.api.UpdateProfileFlow
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Used By: MainViewModel
 * Use: Used to update the user's profile
 */
suspend fun MainViewModel.updateProfileJob(userId: String, phone: String, gender: String, otp: String) {
    _updateProfile.emit(Resources.Loading())
    // The flow from execute runs on IO; catch converts its failures into Error.
    UpdateProfileFlow(mainRepository, userId, phone, gender, otp).execute().flowOn(Dispatchers.IO).catch {
        _updateProfile.emit(Resources.Error(it.localizedMessage))
    }.collectLatest {
        // Each value it yields is wrapped as a Success.
        _updateProfile.emit(Resources.Success(it))
    }
}
