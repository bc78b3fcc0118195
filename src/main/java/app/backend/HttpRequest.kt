package app.backend

import com.google.android.datatransport.cct.internal.BatchedLogRequest
import java.net.URL

/**
 * One log upload: where to, the batch to send, and the API key (sent only when not null).
 */
class HttpRequest(val url: URL, val requestBody: BatchedLogRequest, val apiKey: String?)
