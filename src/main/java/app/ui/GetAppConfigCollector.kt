/*
 * Feeds each getAppConfig value from the splash viewModel, with the activity, to
 * SplashConfigResultCollector; a newer value cancels unfinished handling.
 */
package app.ui

import com.sollerio.trustthread.activities.SplashActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun SplashActivity.getAppConfigCollector()
{
viewModel.getAppConfig.collectLatest(SplashConfigResultCollector(this, null) as suspend (Any?) -> Unit)
}

/** SplashActivity starts the collector in this form. */
suspend fun GetAppConfigCollector(activity: SplashActivity) = activity.getAppConfigCollector()
