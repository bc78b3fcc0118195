/*
 * Subclasses supply only nextBits. nextInt, byte filling and bounded draws are built on top of it,
 * while the Default companion sends every call straight to Kotlin's shared generator.
 */
package random

import kotlin.random.Random

/**
 * Base of the random sources in this package. Default draws from Kotlin's default generator.
 */
abstract class RandomSource {
    abstract fun nextBits(bitCount: Int): Int
    open fun nextBytes(array: ByteArray) {
        fillBytes(array.size, array)
    }
    // Fills the first count bytes of array and returns it.
    open fun fillBytes(count: Int, array: ByteArray): ByteArray {
        // Each int supplies four bytes, lowest first. For count 6, the first int fills bytes 0–3
        // and the second int's two low bytes fill bytes 4 and 5.
        var i = 0
        while (i < count) {
            val bits = nextInt()
            for (k in 0 until minOf(4, count - i)) array[i + k] = (bits ushr (8 * k)).toByte()
            i += 4
        }
        return array
    }
    open fun nextInt(): Int = nextBits(32)
    open fun nextIntRange(maxExclusive: Int): Int = nextIntUntil(maxExclusive)
    open fun nextIntUntil(until: Int): Int {
        require(until > 0) { "bound must be positive, was $until" }
        // floorMod keeps the result in 0 until until, even when the int is negative: -7 with until
        // 5 gives 3.
        return Math.floorMod(nextInt(), until)
    }

    companion object Default : RandomSource() {
        private val shared: Random = Random.Default

        override fun nextBits(bitCount: Int): Int = shared.nextBits(bitCount)
        override fun nextBytes(array: ByteArray) {
            shared.nextBytes(array)
        }
        override fun fillBytes(count: Int, array: ByteArray): ByteArray = shared.nextBytes(array, 0, count)
        override fun nextInt(): Int = shared.nextInt()
        override fun nextIntRange(maxExclusive: Int): Int = shared.nextInt(maxExclusive)
        /**
         * Kotlin's nextInt(0, until) throws for until ≤ 0, just as require does above.
         */
        override fun nextIntUntil(until: Int): Int = shared.nextInt(0, until)
    }
}
