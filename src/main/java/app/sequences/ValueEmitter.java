package app.sequences;

import kotlin.coroutines.Continuation;

/**
 * Receives each produced value together with a Continuation.
 */
public abstract class ValueEmitter {
    public abstract void emit(Object value, Continuation continuation);
}
