/*
 * Coroutine lambda that takes a Resources value and completes with Unit for every state without
 * side effects; only the throwOnFailure check can end it abnormally. invoke builds a fresh
 * instance through create that holds the value and then runs invokeSuspend on it.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import com.sollerio.trustthread.utils.Resources;

public final class IgnoringResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public IgnoringResultCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object resources, Continuation continuation) {
        // The copy is always built with arity 2, whatever arity this instance was given.
        IgnoringResultCollector resultCollector = new IgnoringResultCollector(2, continuation);
        resultCollector.value = resources;
        return resultCollector;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((IgnoringResultCollector) create((Resources) resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with.
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.value;
        if ((resources instanceof Resources.Empty) || (resources instanceof Resources.Error) || (resources instanceof Resources.Loading)) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
