/*
 * Handles each emitted Resources value in a suspend lambda of arity 2: invoke builds a fresh
 * instance through create holding that value, then runs invokeSuspend on it.
 */
package app.ui;

import com.sollerio.trustthread.utils.Resources;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserStatusResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Resources value of one emission, set only by create.
     */
    public Object resources;

    public UserStatusResultCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object resources2, Continuation continuation2) {
        // Each call builds a new instance with arity 2 holding the emitted value, so instances
        // never share resources.
        UserStatusResultCollector userStatusResultCollector = new UserStatusResultCollector(2, continuation2);
        userStatusResultCollector.resources = resources2;
        return userStatusResultCollector;
    }

    /**
     * Runs the new instance at once with Unit as the resumed value and returns Unit, so the caller
     * never gets a suspension marker back.
     */
    @Override
    public final Object invoke(Object resources2, Object continuation2) {
        ((UserStatusResultCollector) create((Resources) resources2, (Continuation) continuation2))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the value is read.
        ResultKt.throwOnFailure(obj);
        Resources resources2 = (Resources) this.resources;
        // The cases are tested in the order Empty, Error, Loading, Success, and every case ends in
        // the same Unit return.
        if (!(resources2 instanceof Resources.Empty)) {
            if (!(resources2 instanceof Resources.Error)) {
                if (!(resources2 instanceof Resources.Loading)) {
                    boolean z = resources2 instanceof Resources.Success;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
