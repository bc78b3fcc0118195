package app.viewmodel.coroutines;

import com.sollerio.trustthread.utils.Resources;
import com.sollerio.trustthread.viewmodels.MainViewModel;

import app.continuation.Continuation2;
import app.coroutines.LambdaImpl;
import app.func.Function3;
import app.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import app.runtime.RuntimeHelpers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Handles a Throwable passed in with a FlowCollector by posting a Resources.Error to
 * _getFavouriteListeners.
 */
public final class FavouriteListenersErrorEmitter extends LambdaImpl implements Function3 {
    public Throwable error;
    public final MainViewModel viewModel;

    public FavouriteListenersErrorEmitter(MainViewModel mainViewModel, Continuation2 continuation) {
        super(3, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object collectorArg, Object errorArg, Object continuationArg) {
        FlowCollector flowCollector = (FlowCollector)collectorArg;
        Throwable throwable = (Throwable)errorArg;
        Continuation2 continuation = (Continuation2)continuationArg;
        // Each call works on a fresh copy that holds that call's error, so this instance is left
        // unchanged.
        FavouriteListenersErrorEmitter getFavouriteListenersErrorEmitter = new FavouriteListenersErrorEmitter(this.viewModel, continuation);
        getFavouriteListenersErrorEmitter.error = throwable;
        UnitValue unit = UnitValue.INSTANCE;
        getFavouriteListenersErrorEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwOnFailure(result);
        // getLocalizedMessage may return null, so the posted Error can carry a null message.
        this.viewModel._getFavouriteListeners
            .postValue(new Resources.Error(this.error.getLocalizedMessage()));
        return UnitValue.INSTANCE;
    }
}
