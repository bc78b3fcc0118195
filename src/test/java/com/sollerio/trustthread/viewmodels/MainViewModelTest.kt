/*
 * Checks that three of MainViewModel's requests deliver Resources.Error when the backend is
 * stopped. Each stream is recorded from before its request runs. The after function then waits for
 * a Success or Error among the new entries and requires Loading first, unless the stream keeps
 * only its latest value. The backend is restarted on its old port afterwards because every test in
 * the JVM shares it and its address property.
 */
package com.sollerio.trustthread.viewmodels

import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiRepository
import com.sollerio.trustthread.TestBackend
import com.sollerio.trustthread.idleUntil
import com.sollerio.trustthread.utils.Resources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The view model's error path, which no screen test takes: the server is down. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    /**
     * Declared before vm so the backend's address property is already set when ApiRepository is
     * built.
     */
    private val server = TestBackend.server
    private val vm = MainViewModel(ApiRepository())
    private val scope = CoroutineScope(Dispatchers.Main)

    @After fun tearDown() = scope.cancel()

    /** What a stream delivers; a LiveData (postValue) or StateFlow keeps only the latest of quick values. */
    private class Rec<T>(val conflates: Boolean) : ArrayList<T>()

    /** Collected on the main thread, as the screens do. */
    private fun <T> Flow<T>.rec() = Rec<T>(this is StateFlow).also { l -> scope.launch { collect { l += it } }; shadowOf(Looper.getMainLooper()).idle() }

    private fun <T> LiveData<T>.rec() = Rec<T>(true).also { l -> observeForever { l += it } }

    /** Runs the request and returns what it delivers on this recording after Loading. */
    private fun <T> Rec<Resources<T>>.after(request: () -> Any): Resources<T> {
        // Counting from the current size skips entries recorded before this request.
        val from = size
        request()
        idleUntil { drop(from).any { it is Resources.Success || it is Resources.Error } }
        val got = drop(from)
        // A conflating stream may skip Loading and deliver only the final value.
        assertTrue("Loading first, got $got", got.first() is Resources.Loading || conflates && got.size == 1)
        return got.last()
    }

    @Test fun serverDownGivesError() {
        // For a base URL ending in :41234/ this gives 41234, so start can reuse the address the
        // app already holds.
        val port = server.baseUrl.substringAfterLast(':').trimEnd('/').toInt()
        val exist = vm.checkUserExist.rec(); val listeners = vm.getAllListeners.rec(); val messages = vm.trustThreadMessages.rec()
        server.stop()
        try {
            assertTrue(exist.after { vm.checkUserExistOrNot("9100000071") } is Resources.Error)
            assertTrue(listeners.after { vm.getAllListeners() } is Resources.Error)
            assertTrue(messages.after { vm.getTrustThreadMessages("u0") } is Resources.Error)
        } finally {
            server.start(port)
        }
    }
}
