package app.sequences;

import app.continuation.Continuation2;

/**
 * Receives each produced value together with a Continuation2.
 */
public abstract class ValueEmitter {
    public abstract void emit(Object value, Continuation2 continuation);
}
