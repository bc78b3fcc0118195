package app.sequences;

import kotlin.coroutines.Continuation;

/**
 * Receives each produced value together with a Continuation2.
 */
public abstract class ValueEmitter {
    public abstract void emit(Object value, Continuation continuation);
}
