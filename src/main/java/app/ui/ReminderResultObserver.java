/*
 * Shows a "Reminder Sent" toast on ReferralActivity when a Resources state is Success, as a Kotlin
 * suspend lambda. create copies the lambda with the state in value, and invokeSuspend checks that
 * state. Empty, Error and Loading states show nothing, and no dialog is touched.
 */
package app.ui;

import com.sollerio.trustthread.activities.ReferralActivity;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReminderResultObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ReferralActivity activity;

    public ReminderResultObserver(ReferralActivity referralActivity, Continuation completion) {
        super(2, completion);
        this.activity = referralActivity;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        // The copy returned by create does the work, so each call handles only the state passed to
        // it.
        return ((ReminderResultObserver) create(resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object resources, Continuation completion) {
        ReminderResultObserver reminderResultObserver = new ReminderResultObserver(this.activity, completion);
        reminderResultObserver.value = resources;
        return reminderResultObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.value;
        // Only a Success instance reaches the toast. Null and any other Resources subtype fall
        // through to the Unit return.
        if (!(resources instanceof Resources.Empty) && !(resources instanceof Resources.Error) && !(resources instanceof Resources.Loading) && (resources instanceof Resources.Success)) {
            KotlinExtensionKt.showToast(this.activity, "Reminder Sent");
        }
        return Unit.INSTANCE;
    }
}
