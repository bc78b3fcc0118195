/*
 * Holds the API client, which ApiRequestProvider builds once on the first access to api.
 */
package app.api

import com.sollerio.trustthread.apis.APIsRequest

class ApiRepository {

    val api: APIsRequest by lazy(ApiRequestProvider)
}
