/*
 * A Sequence holding an inner sequence and a count that the constructor requires to be zero or
 * more; drop merges successive drops into one wrapper over the same inner sequence, and iteration
 * is handed to DropIterator.
 */
package app.sequences;

import java.util.Iterator;

public final class DropSequence implements Sequence, DroppableSequence {
    public final Sequence sequence;
    public final int count;

    public DropSequence(Sequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public final Sequence drop(int n) {
        // Example: count 5 with drop(3) gives DropSequence(sequence, 8), while count
        // Integer.MAX_VALUE with drop(1) wraps negative and takes the nesting branch.
        int newCount = this.count + n;
        // A negative sum means the counts overflowed, so wrap this sequence instead.
        if (newCount < 0) {
            return new DropSequence(this, n);
        }
        return new DropSequence(this.sequence, newCount);
    }

    @Override
    public final Iterator iterator() {
        return new DropIterator(this);
    }
}
