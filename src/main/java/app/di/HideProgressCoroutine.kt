/*
 * Hides the progress bar after half a second; INVISIBLE keeps its layout space.
 */
package app.di

import android.view.View
import kotlinx.coroutines.delay

suspend fun MainFragment.hideProgressCoroutine() {
    delay(500L)
    binding.progressBar.visibility = View.INVISIBLE
}
