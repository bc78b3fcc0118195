/*
 * Emits the account-creation response, wrapped in Resources.Success, to the view model's
 * create-account stream for observers to read.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.CreateAccountModelClass
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

internal suspend fun MainViewModel.CreateAccountSuccessHandler(createAccountResponse: CreateAccountModelClass) {
    _createAccount.emit(Resources.Success(createAccountResponse))
}
