/*
 * Writes the state of a Resources value to the debug log under the tag @@@: the error text for
 * Error, fixed messages for Loading and Success, and nothing for Empty or a value of any other
 * kind. invoke builds a fresh instance through create holding the value and runs invokeSuspend on
 * it, which returns Unit in every case.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import android.util.Log;

import com.sollerio.trustthread.utils.Resources;

public final class ResultLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public ResultLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object resources, Continuation completion) {
        // Arity 2 matches the two arguments of invoke, the value and the continuation.
        ResultLogger resultLogger = new ResultLogger(2, completion);
        resultLogger.value = resources;
        return resultLogger;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((ResultLogger) create((Resources) resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with before anything is logged.
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.value;
        if (!(resources instanceof Resources.Empty)) {
            if (resources instanceof Resources.Error) {
                // The error is concatenated as is, so a null error is logged as the text null.
                Log.d("@@@", "onCreate: " + resources.getError());
            } else if (resources instanceof Resources.Loading) {
                Log.d("@@@", "onCreate: Loading");
            } else if (resources instanceof Resources.Success) {
                Log.d("@@@", "onCreate: success");
            }
        }
        return Unit.INSTANCE;
    }
}
