/*
 * Gets the calling thread's ThreadLocalRandom on each call, so threads sharing one instance never
 * draw from a shared generator.
 */
package random.threadlocal

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.AbstractRandom

public class ThreadLocalRandomSource : AbstractRandom() {
    override fun nextIntUntil(until: Int): Int = ThreadLocalRandom.current().nextInt(0, until)
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
