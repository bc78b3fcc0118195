/*
 * Walks chars from first toward last by step, keeping the upcoming code in next. Reaching last
 * clears hasNext, so a further call throws; 'a', 'e', 2 gives a, c, e.
 */
package app.range

class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    private val last = last.code
    // Cleared once the last element has been returned.
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.code else this.last

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val current = next
        if (current == last) {
            if (!hasNext)
                throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return current.toChar()
    }
}
