/*
 * Coroutine lambda that receives each Resources value and, for a Success carrying a non-null list,
 * submits that list to MessageAdapter's differ. invoke builds a fresh instance through create,
 * which stores the value in state, then runs invokeSuspend on it once. Other states and null data
 * leave the adapter unchanged.
 */
package app.ui;

import app.adapters.MessageAdapter;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.sollerio.trustthread.utils.Resources;
import java.util.List;

// Hands the list of a successful result to the adapter.
public final class ResourcesSuccessCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value captured by create and read once by invokeSuspend.
     */
    public Object state;
    public final MessageAdapter adapter;
    public ResourcesSuccessCollector(MessageAdapter messageAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = messageAdapter;
    }
    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((ResourcesSuccessCollector)create((Resources) resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources)this.state;
        // Only Success passes this test; the three negative checks exclude nothing beyond what the
        // Success check already excludes.
        if (!(resources instanceof Resources.Empty) && !(resources instanceof Resources.Error)
                && !(resources instanceof Resources.Loading) && resources instanceof Resources.Success) {
            List data = (List)resources.getData();
            // An empty but non-null list is still submitted, so the adapter's list is replaced
            // with an empty one.
            if (data != null) {
                MessageAdapter adapter = this.adapter;
                adapter.getClass();
                adapter.differ.submitList(data);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // A new instance per value keeps each emission's state separate from the others.
        ResourcesSuccessCollector resourcesSuccessCollector = new ResourcesSuccessCollector(this.adapter, continuation);
        resourcesSuccessCollector.state = object;
        return resourcesSuccessCollector;
    }
}
