/*
 * Adapts one target object to many callback interfaces. Each callback casts target to the type it
 * needs, then either forwards its arguments to a static method on that type or does the work
 * inline. Where one interface serves several targets, type picks the branch. Both fields are fixed
 * at construction and no other state is kept, so an instance should be handed only to the
 * callbacks that match its target. send is the largest path: it POSTs a gzipped JSON body, turns
 * failures while writing into 500 or 400 results, and parses the reply only on a 200.
 */
package app.dispatch

import app.backend.HttpBackend
import app.backend.HttpRequest
import app.bridge.SwitchedCallback
import com.google.android.material.navigation.NavigationBarView
import com.google.android.datatransport.cct.internal.LogResponse
import app.support.LogUtil
import app.sync.RequestSender
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.IntroActivityActivity
import com.sollerio.trustthread.activities.SplashActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityTokenResponse
import app.backend.HttpResponse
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
import androidx.fragment.app.FragmentResultListener
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import kotlinx.coroutines.CompletableDeferred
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
 * wrong target throws ClassCastException when called. type is read only by onNavigationItemSelected
 * and onComplete.
 */
class ActionDispatcher(
    @JvmField val target: Any,
    @JvmField val type: Int
) : INetworkChecks, NavigationBarView.OnItemSelectedListener, OnCompleteListener<Any>,
    RequestSender<Any>, OnSuccessListener<IntegrityTokenResponse>,
    OnFailureListener, NBAppsBottomSheetDialog.NBAdapter.NBAppSelectListener,
    QuickCheckoutBottomSheetDialog.QuickCheckoutAdapter.QuickCheckoutItemListener,
    UPIAppsBottomSheetDialog.UPIAdapter.UPIAppSelectListener,
    IAction<Any>, Deferred.DeferredHandler<Any>, Continuation<Any, Any> {

    /**
     * Net-banking app selection: the three arguments are passed unchanged and in the same order,
     * with the target cast to NBAppsBottomSheetDialog.
     */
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

    /**
     * Quick-checkout item selection is forwarded with the target cast to
     * QuickCheckoutBottomSheetDialog, and a null paymentInitData is passed on as is.
     */
    override fun onSelect(paymentInitData: PaymentInitiationData?) {
        QuickCheckoutBottomSheetDialog.d(
            this.target as QuickCheckoutBottomSheetDialog,
            paymentInitData
        )
    }

    /**
     * UPI app selection: the three nullable strings reach the static handler on
     * UPIAppsBottomSheetDialog unchanged and in the same order.
     */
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

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Only type 1 goes to HomeActivity; any other type selects nothing.
        return when (this.type) {
            1 -> HomeActivity.handleMenuItem(this.target as HomeActivity, menuItem)
            else -> false
        }
    }

    /**
     * value must be null or a Boolean, because any other type makes the cast throw
     * ClassCastException before the adapter is reached.
     */
    override fun onAction(value: Any?) {
        UPISeamlessAdapter.a(
            this.target as UPISeamlessAdapter,
            value as Boolean?
        )
    }



    public override fun onComplete(task: Task<Any>) {
        val obj = this.target
        // Type 2 handles sign-in completion and type 4 the splash fetch; other types do nothing.
        when (this.type) {
            2 -> {
                val activity = obj as IntroActivityActivity
                if (task.isSuccessful) {
                    // A successful task with no current user does nothing. Otherwise the email and
                    // display name must be non-null, since each !! throws NullPointerException.
                    // The third argument is always an empty string.
                    val currentUser =
                        activity.auth.getCurrentUser()
                    if (currentUser != null) {
                        activity.viewModel.signInWithGoogle(
                            currentUser.getEmail()!!,
                            currentUser.getPhotoUrl().toString(),
                            "",
                            currentUser.displayName!!
                        )
                    }
                } else {
                    // A failed sign-in is only logged at warning level with the task's exception
                    // and is not rethrown.
                    Log.w(
                        "Firebase Auth",
                        "signInWithCredential:failure",
                        task.exception
                    )
                }
            }

            4 -> {
                val splashActivity = obj as SplashActivity
                // A failed task leaves deviceId unchanged. A successful task must carry a
                // non-null String.
                if (task.isSuccessful) {
                    // A result that is not a String throws ClassCastException here, so a task
                    // completing with, for example, an Integer never reaches deviceId.
                    val result = task.result as String?
                    splashActivity.deviceId = result!!
                }
            }

        }
    }

    /**
     * The Provider, which may be null, is passed on with the target cast to
     * FirebaseAuthCredentialsProvider.
     */
    override fun handle(input: Provider<Any>?) {
        FirebaseAuthCredentialsProvider.b(
            this.target as FirebaseAuthCredentialsProvider,
            input
        )
    }



    /**
     * onSuccess casts target to GooglePlayIntegrityHandler.IntegrityCallback, while onFailure
     * casts it to GooglePlayIntegrityHandler. One instance can serve both listeners only if its
     * target is both types.
     */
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


    /**
     * The flag is read from the target on every call, and nothing is cached.
     */
    override fun isNetworkConnected(): Boolean {
        return (this.target as INetworkDetails)
            .isNetworkConnected
    }

    /**
     * The body is encoded by backend.encoder into a gzip stream. The reply becomes an HttpResponse
     * holding the status, an optional redirect URL and a wait in milliseconds.
     */
    @Throws(IOException::class)
    fun send(request: HttpRequest): HttpResponse {
        val status: Int

        val backend: HttpBackend = this.target as HttpBackend

        val url: URL = request.url
        val logTag = "CctTransportBackend"
        if (Log.isLoggable("TRuntime.$logTag", Log.INFO)) {
            Log.i("TRuntime.$logTag", String.format("Making request to: %s", url))
        }
        // Opening the connection does not connect yet. The connection is made when outputStream is
        // first requested, which is why connect and host-lookup errors surface inside the try
        // below.
        val urlConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms (30 seconds), while the read timeout comes from
        // the backend.
        urlConnection.connectTimeout = 30000
        urlConnection.readTimeout = backend.readTimeout
        urlConnection.doOutput = true
        // Redirects are not followed, so a 3xx status reaches the caller together with its
        // Location URL.
        urlConnection.instanceFollowRedirects = false
        urlConnection.requestMethod = "POST"
        urlConnection.setRequestProperty(
            "User-Agent",
            String.format("datatransport/%s android/", "3.1.9")
        )
        // Content-Encoding gzip declares the compressed body written below. Accept-Encoding
        // invites a gzip reply, which the 200 branch can unpack.
        urlConnection.setRequestProperty("Content-Encoding", "gzip")
        urlConnection.setRequestProperty("Content-Type", "application/json")
        urlConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request carries a non-null key.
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
                    backend.encoder.encode(request.requestBody, writer)
                } finally {
                    // Closing the gzip stream writes its trailer. It is closed before outputStream
                    // so the trailer is part of the sent body.
                    gzippedOutputStream.close()
                }
            } finally {
                outputStream.close()
            }
        } catch (connectError: ConnectException) {
            LogUtil.error(connectError, logTag, "Couldn't open connection, returning with 500")
            return HttpResponse(500, null, 0L)
        } catch (unknownHost: UnknownHostException) {
            LogUtil.error(unknownHost, logTag, "Couldn't open connection, returning with 500")
            return HttpResponse(500, null, 0L)
        } catch (encodingError: EncodingException) {
            LogUtil.error(encodingError, logTag, "Couldn't encode request, returning with 400")
            return HttpResponse(400, null, 0L)
        } catch (ioError: IOException) {
            LogUtil.error(ioError, logTag, "Couldn't encode request, returning with 400")
            return HttpResponse(400, null, 0L)
        }
        // Reading the status code may throw IOException, which propagates to the caller as the
        // @Throws declares.
        status = urlConnection.getResponseCode()
        if (Log.isLoggable("TRuntime.$logTag", Log.INFO)) {
            Log.i("TRuntime.$logTag", java.lang.String.format("Status Code: %d", status))
        }
        LogUtil.debug(
            logTag,
            "Content-Type: %s",
            urlConnection.getHeaderField("Content-Type")
        )
        LogUtil.debug(
            logTag,
            "Content-Encoding: %s",
            urlConnection.getHeaderField("Content-Encoding")
        )
        // For example, a 301 with a Location header yields HttpResponse(301, that URL, 0).
        if (status == 302 || status == 301 || status == 307) {
            return HttpResponse(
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
                    val response = LogResponse.fromJson(
                        BufferedReader(
                            InputStreamReader(responseStream)
                        )
                    )
                    // Only a 200 response is parsed, and its nextRequestWaitMillis is passed through to the
                    // result.
                    return HttpResponse(
                        status,
                        null,
                        response.nextRequestWaitMillis
                    )
                } finally {
                    responseStream?.close()
                }
            } finally {
                inputStream?.close()
            }
        }
        // Any other status, such as 404 or 503, returns that status with no URL and a zero wait,
        // and the body is never read.
        return HttpResponse(status, null, 0L)
    }

    /**
     * The task is forwarded with the target cast to Transaction, and whatever the static handler
     * returns becomes the continuation's value.
     */
    override fun then(task: Task<Any>): Any? {
        return Transaction.a(
            this.target as Transaction,
            task
        )
    }


}
