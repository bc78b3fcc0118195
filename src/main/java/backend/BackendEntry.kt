package backend

import com.google.android.datatransport.Priority

/**
 * A stored transport context: the backend it goes to, its extras and its priority.
 */
class BackendEntry(val backendName: String, val extras: ByteArray?, val priority: Priority)
