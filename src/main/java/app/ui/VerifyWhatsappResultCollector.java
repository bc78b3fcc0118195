/*
 * Coroutine lambda that reacts to the Resources result of a verification request inside the
 * verify-number activity. invoke builds a fresh instance through create, storing the emitted value
 * in state, then runs invokeSuspend. That method toggles the verify button through the activity's
 * binding and, on a Success with a true status, shows a toast and starts HomeActivity. A false
 * status only shows an error toast, and Empty emissions change nothing.
 */
package app.ui;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.sollerio.trustthread.activities.HomeActivity;
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity;
import com.sollerio.trustthread.models.SimpleResponse;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

public final class VerifyWhatsappResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value being handled, set by create before invokeSuspend reads it.
     */
    public Object state;
    public final VerifyWhatsappNumberActivity activity;

    public VerifyWhatsappResultCollector(VerifyWhatsappNumberActivity verifyWhatsappNumberActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = verifyWhatsappNumberActivity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((VerifyWhatsappResultCollector)this.create((Resources) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    // The button stays disabled while the check is loading.
    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failed resume before the state is examined.
        ResultKt.throwOnFailure(object);
        object = (Resources)this.state;
        if (!(object instanceof Resources.Empty)) {
            if (object instanceof Resources.Error) {
                // Error re-enables the button, undoing the Loading state.
                this.activity.getBinding().verifyButton.setEnabled(true);
            } else if (object instanceof Resources.Loading) {
                this.activity.getBinding().verifyButton.setEnabled(false);
            } else if (object instanceof Resources.Success) {
                // The button is re-enabled before the response is inspected, so it ends up enabled
                // whatever the status.
                this.activity.getBinding().verifyButton.setEnabled(true);
                object = (SimpleResponse)((Resources.Success)object).getData();
                // Null data ends handling with the button enabled, no toast and no navigation.
                if (object != null) {
                    object = (SimpleResponse)object;
                    if (((SimpleResponse)object).getStatus()) {
                        KotlinExtensionKt.showToast(this.activity, "Profile Verified Successfully !");
                        // A true status shows a success toast and opens HomeActivity with a plain
                        // intent that carries no extras.
                        object = new Intent(this.activity, HomeActivity.class);
                        this.activity.startActivity((Intent)object);
                    } else {
                        // A false status keeps the user on this screen with an error toast, and
                        // the button is already enabled for another attempt.
                        KotlinExtensionKt.showToast(this.activity, "Wrong OTP !");
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // A fresh instance per value means a late emission cannot overwrite the state of one being
        // handled.
        VerifyWhatsappResultCollector verifyWhatsappResultCollector = new VerifyWhatsappResultCollector(this.activity, continuation);
        verifyWhatsappResultCollector.state = object;
        return verifyWhatsappResultCollector;
    }
}
