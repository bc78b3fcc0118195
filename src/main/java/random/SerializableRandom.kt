/*
 * A serializable RandomSource with no state of its own that forwards each overridden call to
 * Default.
 */
package random

import java.io.Serializable

public class SerializableRandom : RandomSource(), Serializable {
    override fun nextBits(bitCount: Int): Int = Default.nextBits(bitCount)
    override fun nextBytes(array: ByteArray) {
        Default.nextBytes(array)
    }
    /**
     * Returns the caller's own array, not whatever Default.fillBytes returns.
     */
    override fun fillBytes(count: Int, array: ByteArray): ByteArray {
        Default.fillBytes(count, array)
        return array
    }
    override fun nextInt(): Int = Default.nextInt()
    override fun nextIntRange(maxExclusive: Int): Int = Default.nextIntRange(maxExclusive)
    override fun nextIntUntil(until: Int): Int = Default.nextIntUntil(until)
}
