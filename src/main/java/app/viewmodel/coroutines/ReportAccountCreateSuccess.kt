/*
 * Pairs with reportAccountCreateError, so _createAccount carries both outcomes of account creation
 * on one stream.
 */
package app.viewmodel.coroutines

import com.sollerio.trustthread.models.CreateAccountModelClass
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.viewmodels.MainViewModel

/**
 * Emits a [Resources.Success] wrapping [account] to
 * [MainViewModel._createAccount].
 */
suspend fun MainViewModel.reportAccountCreateSuccess(account: CreateAccountModelClass) {
    // A suspend call, so this needs a coroutine caller.
    _createAccount.emit(Resources.Success(account))
}
