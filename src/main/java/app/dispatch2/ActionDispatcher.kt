package app.dispatch2

import app.backend.HttpBackend
import app.bridge.IntroActivityBinding
import app.bridge.SwitchedCallback
import app.context.BackendContext
import app.delegate.ValueDelegate
import app.func.ResultCallback
import app.hooks.ActionHook
import app.metrics.DropReason
import app.metrics.MetricsReport
import app.model.RecordBuilder
import app.navigation.MenuItemListener
import app.payload.RequestPayload
import app.payload.ResponseParser
import app.persistence.EventDatabase
import app.scheduling.MetricsResetTask
import app.scheduling.PendingUploadTask
import app.support.LogUtil
import app.support.PropertyRef
import app.sync.UninterceptedMarker
import app.util.TextFieldChecks
import app.widget.DropdownController
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.IntroActivityActivity
import com.sollerio.trustthread.activities.SplashActivity
import com.sollerio.trustthread.viewmodels.MainViewModel
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.crypto.tink.shaded.protobuf.d
import com.google.firebase.encoders.EncodingException
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.cashfree.pg.base.IAction
import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler
import com.cashfree.pg.network.INetworkChecks
import com.cashfree.pg.ui.hidden.checkout.dialog.NBAppsBottomSheetDialog
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutBottomSheetDialog
import com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import io.ktor.utils.io.concurrent.SharedJvmKt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.TasksKt
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Every callback casts target to the type that callback expects, so a dispatcher built with the
 * wrong target throws ClassCastException when called. type is read only by onItemSelected,
 * onComplete and execute.
 */
class ActionDispatcher(
    @JvmField val target: Any,
    @JvmField val type: Int
) : INetworkChecks, MenuItemListener, OnCompleteListener<Any>,
    ActionHook, Interpolator, InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener, CancellationSignal.OnCancelListener,
    UninterceptedMarker<Any>, OnSuccessListener<IntegrityTokenResponse>,
    OnFailureListener, NBAppsBottomSheetDialog.NBAdapter.NBAppSelectListener,
    QuickCheckoutBottomSheetDialog.QuickCheckoutAdapter.QuickCheckoutItemListener,
    UPIAppsBottomSheetDialog.UPIAdapter.UPIAppSelectListener,
    IAction<Any>, Deferred.DeferredHandler<Any>, Continuation<Any, Any>,
    ValueDelegate<Any?, Any?>, AccessibilityManagerCompat.TouchExplorationStateChangeListener {

    override fun onSelect(
        layoutWeight: Int,
        applicationName: String?,
        bankCode: String?
    ) {
        NBAppsBottomSheetDialog.d(
            this.target as NBAppsBottomSheetDialog,
            layoutWeight,
            applicationName,
            bankCode
        )
    }

    override fun onSelect(paymentInitData: PaymentInitiationData?) {
        QuickCheckoutBottomSheetDialog.d(
            this.target as QuickCheckoutBottomSheetDialog,
            paymentInitData
        )
    }

    override fun onSelect(
        applicationName: String?,
        packageName: String?,
        isUri: String?
    ) {
        UPIAppsBottomSheetDialog.e(
            this.target as UPIAppsBottomSheetDialog,
            applicationName,
            packageName,
            isUri
        )
    }

    override fun onItemSelected(menuItem: MenuItem): Boolean {
        // Only type 1 goes to HomeActivity; every other type expects target to be a NavController.
        return when (this.type) {
            1 -> HomeActivity.handleMenuItem(this.target as HomeActivity, menuItem)
            else -> NavigationUI.c(this.target as NavController, menuItem)
        }
    }

    override fun onAction(value: Any?) {
        UPISeamlessAdapter.a(
            this.target as UPISeamlessAdapter,
            value as Boolean?
        )
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(
            this.target as SpecialEffectsController.Operation
        )
    }

    override fun onCommitContent(
        inputContentInfoCompat: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(
            this.target as View,
            inputContentInfoCompat,
            flags,
            opts
        )
    }

    public override fun onComplete(task: Task<Any>) {
        val obj = this.target
        // Type 2 handles sign-in completion and type 4 the splash fetch. Every other type expects
        // a CompletableDeferred and hands it the finished task.
        when (this.type) {
            2 -> {
                val activity = obj as IntroActivityActivity
                if (task.isSuccessful) {
                    val currentUser =
                        activity.auth.getCurrentUser()
                    // A successful task with no current user does nothing. Email and display name
                    // must be non-null, because the non-null assertions below throw otherwise.
                    if (currentUser != null) {
                        (activity.viewModelLazy.value as MainViewModel).signInWithGoogle(
                            currentUser.getEmail()!!,
                            currentUser.getPhotoUrl().toString(),
                            "",
                            currentUser.displayName!!
                        )
                    }
                } else {
                    Log.w(
                        "Firebase Auth",
                        "signInWithCredential:failure",
                        task.exception
                    )
                }
            }

            4 -> {
                val splashActivity = obj as SplashActivity
                // A failed task leaves fetchedResult unchanged. A successful task must carry a
                // non-null String.
                if (task.isSuccessful) {
                    val result = task.result as String?
                    splashActivity.fetchedResult = result!!
                }
            }

            else -> {
                TasksKt.a(
                    obj as CompletableDeferred<Any>,
                    task
                )
            }
        }
    }

    override fun handle(input: Provider<Any>?) {
        FirebaseAuthCredentialsProvider.b(
            this.target as FirebaseAuthCredentialsProvider,
            input
        )
    }

    override fun getInterpolation(v: Float): Float {
        return Transition.d(this.target as String, v)
    }

    override
    fun getValue(
        raw: Any?,
        property: PropertyRef<*, *>
    ): Any? {
        return SharedJvmKt.a(property, this.target, raw)
    }

    public override fun onSuccess(response: IntegrityTokenResponse) {
        GooglePlayIntegrityHandler.a(
            this.target as GooglePlayIntegrityHandler.IntegrityCallback,
            response
        )
    }

    public override fun onFailure(error: Exception) {
        GooglePlayIntegrityHandler.b(
            this.target as GooglePlayIntegrityHandler,
            error
        )
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        FragmentKt.a(
            this.target as ResultCallback,
            requestKey,
            result
        )
    }

    override fun isNetworkConnected(): Boolean {
        return (this.target as INetworkDetails)
            .isNetworkConnected
    }

    /**
     * Returns the status, a redirect target only for 301, 302 or 307, and a wait time that is
     * non-zero only when a 200 response supplies one.
     */
    @Throws(IOException::class)
    fun send(request: IntroActivityBinding): d {
        val status: Int

        val backend: HttpBackend = this.target as HttpBackend

        val url: URL = request.url as URL
        val logTag = "CctTransportBackend"
        // Level 4 is Log.INFO, so the request URL is logged only when that tag allows info output.
        if (Log.isLoggable("TRuntime.$logTag", 4)) {
            Log.i("TRuntime.$logTag", String.format("Making request to: %s", url))
        }
        val urlConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 000 ms, while the read timeout comes from the
        // backend.
        urlConnection.connectTimeout = 30000
        urlConnection.readTimeout = backend.readTimeout
        urlConnection.doOutput = true
        // Redirects are not followed here, so a 301, 302 or 307 reaches the caller with its
        // Location.
        urlConnection.instanceFollowRedirects = false
        urlConnection.requestMethod = "POST"
        urlConnection.setRequestProperty(
            "User-Agent",
            String.format("datatransport/%s android/", "3.1.9")
        )
        // The body is gzip-compressed JSON. This header must stay in step with the
        // GZIPOutputStream used below.
        urlConnection.setRequestProperty("Content-Encoding", "gzip")
        urlConnection.setRequestProperty("Content-Type", "application/json")
        urlConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // Only writing the request body maps failures to 500/400; later I/O errors propagate.
        try {
            val outputStream = urlConnection.outputStream
            try {
                val gzippedOutputStream = GZIPOutputStream(outputStream)
                try {
                    val writer = BufferedWriter(OutputStreamWriter(gzippedOutputStream))
                    backend.encoder.encode(request.requestBody as RequestPayload, writer)
                } finally {
                    // Closing the gzip stream writes its trailer. It must happen before the
                    // response code is read, or the server gets a truncated body.
                    gzippedOutputStream.close()
                }
            } finally {
                outputStream.close()
            }
        } catch (connectError: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so their
            // handlers must stay ahead of the IOException handler or they would be reported as
            // 400.
            val exception: ConnectException = connectError
            LogUtil.error(exception, logTag, "Couldn't open connection, returning with 500")
            return d(500, null, 0L)
        } catch (unknownHost: UnknownHostException) {
            val exception: UnknownHostException = unknownHost
            LogUtil.error(exception, logTag, "Couldn't open connection, returning with 500")
            return d(500, null, 0L)
        } catch (encodingError: EncodingException) {
            val e: Throwable = encodingError
            LogUtil.error(e, logTag, "Couldn't encode request, returning with 400")
            return d(400, null, 0L)
        } catch (ioError: IOException) {
            val e: Throwable = ioError
            LogUtil.error(e, logTag, "Couldn't encode request, returning with 400")
            return d(400, null, 0L)
        }
        status = urlConnection.getResponseCode()
        val logTag2 = "CctTransportBackend"
        if (Log.isLoggable("TRuntime.$logTag2", 4)) {
            Log.i("TRuntime.$logTag2", java.lang.String.format("Status Code: %d", status))
        }
        LogUtil.debug(
            logTag2,
            "Content-Type: %s",
            urlConnection.getHeaderField("Content-Type")
        )
        LogUtil.debug(
            logTag2,
            "Content-Encoding: %s",
            urlConnection.getHeaderField("Content-Encoding")
        )
        // The redirect result carries the Location header as the next URL and a zero wait time.
        if (status == 302 || status == 301 || status == 307) {
            return d(
                status,
                URL(urlConnection.getHeaderField("Location")),
                0L
            )
        } else if (status == 200) {
            val inputStream = urlConnection.getInputStream()
            try {
                val responseStream: InputStream?
                if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                    responseStream = GZIPInputStream(inputStream)
                } else {
                    responseStream = inputStream
                }
                try {
                    val response = ResponseParser.parse(
                        BufferedReader(
                            InputStreamReader(responseStream)
                        )
                    )
                    // Only a 200 response is parsed, and its waitMillis is passed through to the
                    // result.
                    return d(
                        status,
                        null,
                        response.waitMillis
                    )
                } finally {
                    responseStream?.close()
                }
            } finally {
                inputStream?.close()
            }
        }
        // Any other status returns with no URL and zero wait.
        return d(status, null, 0L)
    }

    override fun then(task: Task<Any>): Any? {
        return Transaction.a(
            this.target as Transaction,
            task
        )
    }

    override fun execute(): Any? {
        val obj = this.target
        when (this.type) {
            // The cursor is consumed by the callback while the transaction is still open. The
            // callback's result is the returned MetricsReport.
            11 -> {
                val store = obj as EventDatabase
                val builder = RecordBuilder(7)
                builder.first = null
                builder.entries = ArrayList<Any?>()
                builder.second = null
                builder.text = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                val report: MetricsReport
                try {
                    report = EventDatabase.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        androidx.transition.a(store, map, builder, 5)
                    ) as MetricsReport
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return report
            }

            12 -> {
                val store = obj as EventDatabase
                // Example: now = 1 000 000 and maxAgeMs = 600 000 gives cutoff 400 000, so events
                // stamped before 400 000 are counted and then deleted.
                val cutoff = store.clock.now() - store.config.maxAgeMs
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                val deleted: Int
                try {
                    // The count query and the delete share one argument array and one transaction.
                    // This keeps the recorded drop counts equal to the rows removed.
                    val args = arrayOf(cutoff.toString())
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Expired events are recorded as dropped per transport_name before
                            // they are removed.
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Returns the number of deleted event rows.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }

            13 -> {
                val store = (obj as MetricsResetTask).store as EventDatabase
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                try {
                    // The dropped counts are cleared and the upload time is stamped in the same
                    // transaction, so either both happen or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                val uploadTask = obj as PendingUploadTask
                val database: SQLiteDatabase = (uploadTask.store as EventDatabase).getDatabase()
                database.beginTransaction()
                val contexts: List<*>
                try {
                    // Selects only contexts that still have at least one event. DISTINCT keeps a
                    // context from appearing once per event.
                    contexts = EventDatabase.tryWithCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        SwitchedCallback(26)
                    ) as List<*>
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after the transaction has ended, so the database is not held
                // while each context is scheduled with the same arguments.
                for (context in contexts as List<BackendContext>) {
                    uploadTask.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val controller = this.target as DropdownController
        val acTv: AutoCompleteTextView? = controller.autoCompleteView
        // Only a non-editable dropdown has its icon's accessibility importance changed. With touch
        // exploration on, the value is 2 (IMPORTANT_FOR_ACCESSIBILITY_NO); with it off, the value
        // is 1 (YES).
        if (acTv != null && !TextFieldChecks.isEditable(acTv)) {
            var importance: Int
            if (enabled) importance = 2
            else importance = 1

            ViewCompat.setImportantForAccessibility(
                controller.iconView,
                importance
            )
        }
    }
}
