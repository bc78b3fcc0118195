/*
 * Thread factories for executors; their daemon threads never keep the JVM alive.
 */
package app.rpc

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object ThreadFactoryUtil {
    /**
     * Daemon threads named by format with a running count: "pool-%d" gives pool-0, pool-1, ...
     */
    fun namedThreadFactory(format: String): ThreadFactory {
        // Shared by all threads of one returned factory, so names are unique within it, and each
        // new factory restarts at 0.
        val count = AtomicInteger()
        return ThreadFactory { runnable ->
            Thread(runnable, String.format(format, count.getAndIncrement())).apply { isDaemon = true }
        }
    }
}
