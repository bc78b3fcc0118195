/*
 * Records a thrown error in _getReferrals as an error state. invoke ignores the collector
 * argument, attaches the error to a fresh instance tied to the given continuation, and runs
 * invokeSuspend on it at once. invokeSuspend posts a Resources.Error from the error's localized
 * message and returns Unit.
 */
package app.viewmodel.coroutines;

import com.sollerio.trustthread.utils.Resources;
import com.sollerio.trustthread.viewmodels.MainViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ReferralsErrorEmitter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final MainViewModel viewModel;

    public ReferralsErrorEmitter(MainViewModel mainViewModel, Continuation continuation) {
        // Arity 3 lines up with invoke's three parameters.
        super(3, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object collectorArg, Object errorArg, Object continuationArg) {
        Throwable throwable = (Throwable)errorArg;
        Continuation continuation = (Continuation)continuationArg;
        // Each call builds its own instance, so errors from separate calls never share a field.
        ReferralsErrorEmitter emitter = new ReferralsErrorEmitter(this.viewModel, continuation);
        emitter.error = throwable;
        Unit unit = Unit.INSTANCE;
        emitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // getLocalizedMessage may return null, and the Error is then built with null.
        this.viewModel._getReferrals
            .postValue(new Resources.Error(this.error.getLocalizedMessage()));
        return Unit.INSTANCE;
    }
}
