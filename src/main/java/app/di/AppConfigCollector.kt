package app.di

import kotlinx.coroutines.flow.collectLatest

suspend fun MainFragment.collectAppConfig() {
    // Suspends while the flow is active; a new config cancels handling of the previous one.
    mainViewModelLazy.value.getAppConfig.collectLatest(YoutubeUrlLoader(this@collectAppConfig))
}
