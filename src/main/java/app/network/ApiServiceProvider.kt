/*
 * Each call asks the shared retrofit value for an APIsRequest implementation.
 */
package app.network

import com.sollerio.trustthread.apis.APIsRequest

object ApiServiceProvider : () -> APIsRequest {

    override fun invoke(): APIsRequest {
        return retrofit.value.create(APIsRequest::class.java)
    }

}
