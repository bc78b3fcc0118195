/*
 * Holds a source sequence, a predicate and the Boolean that predicate must return; nothing is read
 * until iterator, which hands this whole sequence to a new FilteringIterator on every call.
 */
package app.sequences;

import java.util.Iterator;

/**
 * Items of source for which predicate (a Function1 returning Boolean) gives matchValue.
 */
public final class FilteringSequence implements Sequence {
    public final Sequence source;
    public final boolean matchValue;
    public final Object predicate;

    public FilteringSequence(Sequence source, boolean matchValue, Object predicate) {
        this.source = source;
        this.matchValue = matchValue;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
