/*
 * Closed char range in which every empty range, with start after end, is equal and hashes to -1,
 * so EMPTY equals any other empty range.
 */
package app.range

class CharRange(override val start: Char, override val endInclusive: Char) : ClosedRange<Char> {

    fun containsChar(char: Char): Boolean = start.compareTo(char) <= 0 && char.compareTo(endInclusive) <= 0

    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                start == other.start &&
                endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1
        else 31 * start.code + endInclusive.code

    override fun toString(): String = "$start..$endInclusive"

    companion object {

        /** An empty range of values of type Char. */
        val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
