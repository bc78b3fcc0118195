/*
 * Contract for a Sequence that can produce another Sequence from an int drop count.
 */
package app.sequences;

public interface DroppableSequence extends Sequence {
    public abstract Sequence drop(int n);
}
