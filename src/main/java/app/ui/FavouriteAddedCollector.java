package app.ui;

import com.sollerio.trustthread.activities.MessagesActivity;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shows a confirmation toast on the given activity when adding a favourite succeeds.
 */
public final class FavouriteAddedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesActivity activity;
    public Object resources;

    public FavouriteAddedCollector(MessagesActivity messagesActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = messagesActivity;
    }

    @Override
    public final Continuation create(Object resources2, Continuation continuation2) {
        // A new instance per emission keeps the same activity but stores its own resources value.
        FavouriteAddedCollector favouriteAddedCollector = new FavouriteAddedCollector(this.activity, continuation2);
        favouriteAddedCollector.resources = resources2;
        return favouriteAddedCollector;
    }

    @Override
    public final Object invoke(Object resources2, Object continuation2) {
        ((FavouriteAddedCollector) create((Resources) resources2, (Continuation) continuation2))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Resources resources2 = (Resources) this.resources;
        // Only Success reaches the toast; Empty, Error and Loading return Unit without showing
        // anything.
        if (!(resources2 instanceof Resources.Empty) && !(resources2 instanceof Resources.Error) && !(resources2 instanceof Resources.Loading) && (resources2 instanceof Resources.Success)) {
            KotlinExtensionKt.showToast(this.activity, "Favourite Added");
        }
        return Unit.INSTANCE;
    }
}
