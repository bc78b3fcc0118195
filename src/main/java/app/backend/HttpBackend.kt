package app.backend

import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.firebase.encoders.DataEncoder

/**
 * Settings of the log upload that ActionDispatcher.send performs: the read timeout in ms and the
 * encoder that writes the request body as JSON.
 */
class HttpBackend(
    val readTimeout: Int,
    val encoder: DataEncoder = BatchedLogRequest.createDataEncoder(),
)
