/*
 * Both lazies use Kotlin's default synchronized mode, so concurrent first reads still build one
 * Retrofit and one service.
 */
package app.network

import com.sollerio.trustthread.apis.APIsRequest
import retrofit2.Retrofit

/** The one Retrofit of the app, built by [RetrofitProvider] on first use. */
val retrofit: Lazy<Retrofit> = lazy(RetrofitProvider)

/** Holds the app's one [APIsRequest] service, created from [retrofit] on first use. */
object ApiClient {
    val api: Lazy<APIsRequest> = lazy(ApiServiceProvider)
}
