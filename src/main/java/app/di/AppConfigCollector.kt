/*
 * Collects app config values, cancelling the running YoutubeUrlLoader handler whenever a newer
 * value arrives.
 */
package app.di

import kotlinx.coroutines.flow.collectLatest

suspend fun MainFragment.collectAppConfig() {
    mainViewModel.getAppConfig.collectLatest(YoutubeUrlLoader(this@collectAppConfig, null) as suspend (Any?) -> Unit)
}
