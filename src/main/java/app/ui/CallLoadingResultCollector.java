package app.ui;

import android.app.ProgressDialog;

import com.sollerio.trustthread.activities.CallActivity;
import com.sollerio.trustthread.utils.Resources;

/**
 * Ends the call once a Success arrives and ignores every other state.
 */
public final class CallLoadingResultCollector extends A2.j_2 implements H2.p_2 {
    public Object result;
    public final ProgressDialog progressDialog;
    public final CallActivity activity;

    public CallLoadingResultCollector(ProgressDialog progressDialog, CallActivity callActivity, y2.e continuation) {
        super(2, continuation);
        this.progressDialog = progressDialog;
        this.activity = callActivity;
    }

    @Override
    public final y2.e create(Object obj, y2.e continuation) {
        CallLoadingResultCollector callLoadingResultCollector = new CallLoadingResultCollector(this.progressDialog, this.activity, continuation);
        callLoadingResultCollector.result = obj;
        return callLoadingResultCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallLoadingResultCollector) create((Resources) obj, (y2.e) obj2)).invokeSuspend(t2.u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z2.a coroutineSuspended = z2.a.COROUTINE_SUSPENDED;
        h3.l_2.i(obj);
        Resources resources = (Resources) this.result;
        if (resources instanceof Resources.Empty) {
            return t2.u_2.a;
        }
        // An Error is dropped without notice, so a failed request leaves the call as it is.
        if (resources instanceof Resources.Error) {
            return t2.u_2.a;
        }
        if (resources instanceof Resources.Loading) {
            return t2.u_2.a;
        }
        if (resources instanceof Resources.Success) {
            // The progress dialog is shown just before endCall, and this class never dismisses it.
            this.progressDialog.show();
            this.activity.endCall();
        }
        return t2.u_2.a;
    }
}
