package app.di

import android.view.View
import android.widget.ProgressBar
import kotlinx.coroutines.delay

suspend fun MainFragment.hideProgressCoroutine() {
    // Keeps the progress bar shown for 500 ms after this call.
    delay(500L)
    (binding.progressBar as ProgressBar).visibility = View.INVISIBLE
}
