package app.viewmodel.coroutines;

import com.sollerio.trustthread.models.GetUserModelClass;
import com.sollerio.trustthread.utils.Resources;
import com.sollerio.trustthread.viewmodels.MainViewModel;

import app.continuation.Continuation2;
import app.coroutines.LambdaImpl;
import app.func.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.UnitValue;
import app.runtime.RuntimeHelpers;

/**
 * Posts each emitted GetUserModelClass to _getUserById, wrapped in Resources.Success.
 */
public final class UserByIdSuccessEmitter extends LambdaImpl implements Function2 {
    public Object value;
    public final MainViewModel viewModel;

    public UserByIdSuccessEmitter(MainViewModel mainViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation2 create(Object item, Continuation2 continuation) {
        // A fresh instance per item ties value to a single emission and leaves this instance
        // unchanged.
        UserByIdSuccessEmitter getUserByIdSuccessEmitter = new UserByIdSuccessEmitter(this.viewModel, continuation);
        getUserByIdSuccessEmitter.value = item;
        return getUserByIdSuccessEmitter;
    }

    @Override
    public final Object invoke(Object item, Object continuationArg) {
        // A non-null item of any other type fails here with ClassCastException.
        UserByIdSuccessEmitter getUserByIdSuccessEmitter = (UserByIdSuccessEmitter)create(
            (GetUserModelClass)item,
            (Continuation2)continuationArg
        );
        UnitValue unit = UnitValue.INSTANCE;
        // The body runs to completion before invoke returns unit; the suspended marker is never
        // returned.
        getUserByIdSuccessEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwOnFailure(result);
        this.viewModel._getUserById
            .postValue(new Resources.Success((GetUserModelClass)this.value));
        return UnitValue.INSTANCE;
    }
}
