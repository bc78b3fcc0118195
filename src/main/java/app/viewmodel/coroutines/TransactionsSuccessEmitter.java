/*
 * Hands a list to _getTransactions as a success. invoke casts the item to List, and create copies
 * it onto a new instance bound to the continuation. invokeSuspend then runs on that copy at once,
 * posting Resources.Success around the list and returning Unit with no suspension.
 */
package app.viewmodel.coroutines;

import java.util.List;

import com.sollerio.trustthread.utils.Resources;
import com.sollerio.trustthread.viewmodels.MainViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TransactionsSuccessEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final MainViewModel viewModel;

    public TransactionsSuccessEmitter(MainViewModel mainViewModel, Continuation continuation) {
        // Arity 2 matches the item and continuation given to invoke.
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        TransactionsSuccessEmitter emitter = new TransactionsSuccessEmitter(this.viewModel, continuation);
        emitter.value = item;
        return emitter;
    }

    @Override
    public final Object invoke(Object item, Object continuationArg) {
        // If the item is not a List, this cast throws ClassCastException and nothing reaches
        // _getTransactions.
        TransactionsSuccessEmitter emitter = (TransactionsSuccessEmitter)create(
            (List)item,
            (Continuation)continuationArg
        );
        Unit unit = Unit.INSTANCE;
        emitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.viewModel._getTransactions
            .postValue(new Resources.Success((List)this.value));
        return Unit.INSTANCE;
    }
}
