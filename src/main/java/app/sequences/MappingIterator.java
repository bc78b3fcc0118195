/*
 * Passes each item of the source sequence's iterator through the DerivedSequence's function as
 * next is called; hasNext simply delegates, so there is no look-ahead and the function runs once
 * per next, while remove always throws.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappingIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public final DerivedSequence source;

    public MappingIterator(DerivedSequence sequence) {
        this.source = sequence;
        this.iterator = sequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return ((Function1) this.source.function).invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
