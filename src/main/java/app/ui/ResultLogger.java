package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import android.util.Log;

import com.sollerio.trustthread.utils.Resources;

/**
 * Logs each emitted state under the "@@@" tag. Empty states are not logged.
 */
public final class ResultLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public ResultLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // create always passes 2, whatever value this instance was built with.
        ResultLogger resultLogger = new ResultLogger(2, completion);
        resultLogger.result = obj;
        return resultLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultLogger) create((Resources) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resources result = (Resources) this.result;
        if (!(result instanceof Resources.Empty)) {
            if (result instanceof Resources.Error) {
                Log.d("@@@", "onCreate: " + result.getError());
            } else if (result instanceof Resources.Loading) {
                Log.d("@@@", "onCreate: Loading");
            } else if (result instanceof Resources.Success) {
                Log.d("@@@", "onCreate: success");
            }
        }
        return Unit.INSTANCE;
    }
}
