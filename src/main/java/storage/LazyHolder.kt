/*
 * ThreadLocal calls initialValue once per thread on that thread's first get(), so each thread gets
 * its own generator.
 */
package storage

/**
 * One java.util.Random per thread, made on the thread's first get() (random.RandomHolder).
 */
class LazyHolder(val kind: Int) : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
