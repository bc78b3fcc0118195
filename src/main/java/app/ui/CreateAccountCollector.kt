/*
 * Collects the intro activity's createAccount flow, passing each value to an IntroResultObserver
 * built for that activity.
 */
package app.ui

import com.sollerio.trustthread.activities.IntroActivityActivity
import com.sollerio.trustthread.viewmodels.MainViewModel

import kotlinx.coroutines.flow.collectLatest

suspend fun IntroActivityActivity.collectCreateAccount() {
    // collectLatest cancels an unfinished handler call when a newer value arrives.
    viewModel.createAccount.collectLatest(IntroResultObserver(this, null) as suspend (Any?) -> Unit)
}

/** IntroActivityActivity starts the collector in this form. */
suspend fun createAccountCollector(activity: IntroActivityActivity) = activity.collectCreateAccount()
