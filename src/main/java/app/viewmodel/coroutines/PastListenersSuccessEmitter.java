package app.viewmodel.coroutines;

import java.util.List;

import com.sollerio.trustthread.utils.Resources;
import com.sollerio.trustthread.viewmodels.MainViewModel;

import app.continuation.Continuation2;
import app.coroutines.LambdaImpl;
import app.func.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import app.runtime.RuntimeHelpers;

/**
 * Posts each emitted List to _getPastListeners, wrapped in Resources.Success.
 */
public final class PastListenersSuccessEmitter extends LambdaImpl implements Function2 {
    public Object value;
    public final MainViewModel viewModel;

    public PastListenersSuccessEmitter(MainViewModel mainViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation2 create(Object item, Continuation2 continuation) {
        // A fresh instance per item ties value to a single emission and leaves this instance
        // unchanged.
        PastListenersSuccessEmitter getPastListenersSuccessEmitter = new PastListenersSuccessEmitter(this.viewModel, continuation);
        getPastListenersSuccessEmitter.value = item;
        return getPastListenersSuccessEmitter;
    }

    @Override
    public final Object invoke(Object item, Object continuationArg) {
        // A non-null item that is not a List fails here with ClassCastException.
        PastListenersSuccessEmitter getPastListenersSuccessEmitter = (PastListenersSuccessEmitter)create(
            (List)item,
            (Continuation2)continuationArg
        );
        UnitValue unit = UnitValue.INSTANCE;
        // The body runs to completion before invoke returns unit; the suspended marker is never
        // returned.
        getPastListenersSuccessEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwOnFailure(result);
        this.viewModel._getPastListeners
            .postValue(new Resources.Success((List)this.value));
        return UnitValue.INSTANCE;
    }
}
