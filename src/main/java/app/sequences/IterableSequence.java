/*
 * Adapts one of three sources to Sequence, chosen by kind. A suspend block becomes a fresh
 * iterator on each call. A stored Iterator is returned as it is, so all calls share one traversal.
 * Any other kind value treats source as an Iterable and asks it for a new iterator.
 */
package app.sequences;

import java.util.Iterator;

import app.coroutines.BinaryLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class IterableSequence implements Sequence {
    // 0: built from a suspend block, 1: wraps an Iterator, otherwise wraps an Iterable
    public final int kind;
    public final Object source;

    public IterableSequence(Function2 function) {
        this.kind = 0;
        this.source = (BinaryLambda) function;
    }

    public IterableSequence(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return SequencesKt.iterator((Function2) this.source);
            case 1:
                return (Iterator) this.source;
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
