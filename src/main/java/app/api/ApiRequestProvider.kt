package app.api

import com.sollerio.trustthread.apis.APIsRequest
import app.network.ApiClient

/**
 * Supplies the lazily created [APIsRequest] instance held by [ApiClient].
 */
internal object ApiRequestProvider : () -> APIsRequest {

    /**
     * Reads ApiClient.api.value on every call; this object caches nothing itself.
     */
    override fun invoke(): APIsRequest {
        return ApiClient.api.value
    }

}
