/*
 * Shows a "Favourite Added" toast on the messages activity when it receives a successful Resources
 * value. It is a coroutine SuspendLambda: invoke calls create to build a fresh copy holding the
 * value in resources, then runs invokeSuspend on that copy straight away.
 */
package app.ui;

import com.sollerio.trustthread.activities.MessagesActivity;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FavouriteAddedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesActivity activity;
    /**
     * Set only on copies made by create; the instance built by the constructor leaves it null.
     */
    public Object resources;

    public FavouriteAddedCollector(MessagesActivity messagesActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = messagesActivity;
    }

    @Override
    public final Continuation create(Object resources, Continuation continuation) {
        FavouriteAddedCollector favouriteAddedCollector = new FavouriteAddedCollector(this.activity, continuation);
        favouriteAddedCollector.resources = resources;
        return favouriteAddedCollector;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        ((FavouriteAddedCollector) create((Resources) resources, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure before any state is read.
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.resources;
        // The chain of checks reduces to "is Success", so Empty, Error, Loading and null all do
        // nothing.
        if (!(resources instanceof Resources.Empty) && !(resources instanceof Resources.Error) && !(resources instanceof Resources.Loading) && (resources instanceof Resources.Success)) {
            KotlinExtensionKt.showToast(this.activity, "Favourite Added");
        }
        return Unit.INSTANCE;
    }
}
