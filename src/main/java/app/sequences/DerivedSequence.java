/*
 * The constructor only stores its arguments, so nothing is read from source until iteration
 * begins.
 */
package app.sequences;

import java.util.Iterator;

/**
 * A sequence made from source by function (a Function1): its items while function holds
 * (takeWhile), or else each item mapped through function.
 */
public final class DerivedSequence implements Sequence {
    public final Sequence source;
    public final Object function;
    public final boolean takeWhile;

    public DerivedSequence(Sequence source, Object function, boolean takeWhile) {
        this.source = source;
        this.function = function;
        this.takeWhile = takeWhile;
    }

    @Override
    public final Iterator iterator() {
        // Builds a new iterator on each call, so the sequence can be walked again if source allows
        // it.
        return takeWhile ? new FilteringIterator(this) : new MappingIterator(this);
    }
}
