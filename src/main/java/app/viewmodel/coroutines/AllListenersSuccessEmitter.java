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
 * Posts each emitted List to _getAllListeners, wrapped in Resources.Success.
 */
public final class AllListenersSuccessEmitter extends LambdaImpl implements Function2 {
    public Object value;
    public final MainViewModel viewModel;

    public AllListenersSuccessEmitter(MainViewModel mainViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation2 create(Object item, Continuation2 continuation) {
        // A fresh instance per item ties value to a single emission and leaves this instance
        // unchanged.
        AllListenersSuccessEmitter getAllListenersSuccessEmitter = new AllListenersSuccessEmitter(this.viewModel, continuation);
        getAllListenersSuccessEmitter.value = item;
        return getAllListenersSuccessEmitter;
    }

    @Override
    public final Object invoke(Object item, Object continuationArg) {
        // A non-null item that is not a List fails here with ClassCastException.
        AllListenersSuccessEmitter getAllListenersSuccessEmitter = (AllListenersSuccessEmitter)create(
            (List)item,
            (Continuation2)continuationArg
        );
        UnitValue unit = UnitValue.INSTANCE;
        // The body runs to completion before invoke returns unit; the suspended marker is never
        // returned.
        getAllListenersSuccessEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwOnFailure(result);
        this.viewModel._getAllListeners
            .postValue(new Resources.Success((List)this.value));
        return UnitValue.INSTANCE;
    }
}
