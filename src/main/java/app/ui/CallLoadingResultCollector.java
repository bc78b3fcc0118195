/*
 * Reacts to a Resources result for a call-related request: only a Success acts, showing the given
 * progress dialog and then ending the call on the activity, while Empty, Error and Loading return
 * without touching the UI. Each call through invoke builds a fresh instance via create that holds
 * the received value, then runs invokeSuspend on that instance.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import android.app.ProgressDialog;

import com.sollerio.trustthread.activities.CallActivity;
import com.sollerio.trustthread.utils.Resources;

public final class CallLoadingResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value handed to create; invokeSuspend casts it back to Resources, and a null value
     * matches no branch and just returns Unit.
     */
    public Object value;
    public final ProgressDialog progressDialog;
    public final CallActivity activity;

    public CallLoadingResultCollector(ProgressDialog progressDialog, CallActivity callActivity, Continuation continuation) {
        super(2, continuation);
        this.progressDialog = progressDialog;
        this.activity = callActivity;
    }

    @Override
    public final Continuation create(Object resources, Continuation continuation) {
        CallLoadingResultCollector callLoadingResultCollector = new CallLoadingResultCollector(this.progressDialog, this.activity, continuation);
        callLoadingResultCollector.value = resources;
        return callLoadingResultCollector;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((CallLoadingResultCollector) create((Resources) resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, so no UI work happens after
        // an error in the caller.
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.value;
        if (resources instanceof Resources.Empty) {
            return Unit.INSTANCE;
        }
        if (resources instanceof Resources.Error) {
            return Unit.INSTANCE;
        }
        if (resources instanceof Resources.Loading) {
            return Unit.INSTANCE;
        }
        if (resources instanceof Resources.Success) {
            // The dialog is shown before endCall, so it is already visible while the call is being
            // torn down.
            this.progressDialog.show();
            this.activity.endCall();
        }
        return Unit.INSTANCE;
    }
}
