/*
 * Skips the first count items of a DropSequence lazily: the first hasNext or next advances the
 * source past them, and later calls read straight through.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator of a DropSequence: skips the first count items of its sequence before the first read.
 */
public final class DropIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public int left;

    public DropIterator(DropSequence sequence) {
        this.iterator = sequence.sequence.iterator();
        this.left = sequence.count;
    }

    private void drop() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next();
            left--;
        }
        // Also zeroed when the source runs out early (count 5 over 3 items stops with left at 2),
        // so drop never loops again.
        left = 0;
    }

    @Override
    public final boolean hasNext() {
        drop();
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        drop();
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
