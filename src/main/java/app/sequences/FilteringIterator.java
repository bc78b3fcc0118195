/*
 * Lazily yields items from the source sequence's inner iterator, keeping one item of look-ahead in
 * nextItem plus a three-value state. kind picks the fetch rule: for kind 0, fetchMatching skips
 * items until the predicate result equals matchValue; for kind 1, fetchNext tests only the next
 * item and ends iteration at the first one the function rejects. hasNext and next both fetch when
 * state is -1, and next hands over the cached item and resets state to -1.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public Object nextItem;
    // 0 for a FilteringSequence source, 1 for a DerivedSequence source
    public final int kind;
    public final Sequence source;
    // -1: not fetched yet, 0: no more items, 1: nextItem is ready
    public int state;

    public FilteringIterator(DerivedSequence sequence) {
        this.kind = 1;
        this.source = sequence;
        this.iterator = sequence.source.iterator();
        this.state = -1;
    }

    public FilteringIterator(FilteringSequence sequence) {
        this.kind = 0;
        this.source = sequence;
        this.iterator = sequence.source.iterator();
        this.state = -1;
    }

    /**
     * Example: source 1, 2, 3, 1 with predicate x < 3 yields 1, 2, 1 when matchValue is true and
     * only 3 when it is false.
     */
    public void fetchMatching() {
        while (this.iterator.hasNext()) {
            Object item = this.iterator.next();
            // From hasNext and next this runs only when kind is 0, so source is a
            // FilteringSequence.
            FilteringSequence sequence = (FilteringSequence) this.source;
            if (((Boolean) ((Function1) sequence.predicate).invoke(item)).booleanValue() == sequence.matchValue) {
                this.nextItem = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Example: source 1, 2, 3, 1 with function x < 3 yields 1 and 2, then stops at 3; the last 1
     * is never read because state 0 is never refetched.
     */
    public void fetchNext() {
        if (this.iterator.hasNext()) {
            Object item = this.iterator.next();
            if (((Boolean) ((Function1) ((DerivedSequence) this.source).function).invoke(item)).booleanValue()) {
                this.nextItem = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // A repeated hasNext finds state 1 and takes nothing more from the source.
                if (this.state == -1) {
                    fetchMatching();
                }
                if (this.state == 1) {
                    return true;
                }
                return false;
            default:
                if (this.state == -1) {
                    fetchNext();
                }
                if (this.state == 1) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    fetchMatching();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = this.nextItem;
                // Clearing nextItem releases the reference, and state -1 makes the following call
                // fetch afresh.
                this.nextItem = null;
                this.state = -1;
                return result;
            default:
                if (this.state == -1) {
                    fetchNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object result2 = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return result2;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
