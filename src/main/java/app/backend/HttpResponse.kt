package app.backend

import java.net.URL

/**
 * Outcome of a log upload: the HTTP status, the redirect target (301, 302, 307) and how long to
 * wait before the next upload.
 */
class HttpResponse(val status: Int, val redirectUrl: URL?, val waitMillis: Long)
