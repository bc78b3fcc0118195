package random

import java.util.Random

public abstract class AbstractRandom : RandomSource() {
    // The mask is zero when bitCount is 0, so no bits are returned then
    public final override fun nextBits(bitCount: Int): Int =
        -bitCount shr 31 and (getRandom().nextInt() ushr (32 - bitCount))
    public final override fun nextBytes(array: ByteArray) {
        getRandom().nextBytes(array)
    }
    public final override fun nextInt(): Int = getRandom().nextInt()
    public final override fun nextIntRange(maxExclusive: Int): Int = getRandom().nextInt(maxExclusive)
    /**
     * Every draw above goes through this, so subclasses decide which Random instance backs them.
     */
    public abstract fun getRandom(): Random
}
