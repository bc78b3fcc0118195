package app.ui;

import com.sollerio.trustthread.activities.ReferralActivity;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

import app.coroutines.LambdaImpl;
import app.func.Function2;
import results.ResultKt;
import core.Unit;
import continuation.Continuation2;
import intrinsics.CoroutineSingletons;

/**
 * Coroutine lambda for a referral reminder request; create() makes one new instance per emitted
 * state.
 */
public final class ReminderResultObserver extends LambdaImpl implements Function2 {
    public Object value;
    public final ReferralActivity activity;

    public ReminderResultObserver(ReferralActivity referralActivity, Continuation2 completion) {
        super(2, completion);
        this.activity = referralActivity;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        // Each call runs on a fresh instance holding its own emitted value.
        return ((ReminderResultObserver) create(resources, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        ReminderResultObserver reminderResultObserver = new ReminderResultObserver(this.activity, completion);
        reminderResultObserver.value = obj;
        return reminderResultObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the activity is touched.
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.value;
        // Only Success has an effect, and the instanceof Success test alone decides it; Empty,
        // Error and Loading show nothing.
        if (!(resources instanceof Resources.Empty) && !(resources instanceof Resources.Error) && !(resources instanceof Resources.Loading) && (resources instanceof Resources.Success)) {
            KotlinExtensionKt.showToast(this.activity, "Reminder Sent");
        }
        return Unit.INSTANCE;
    }
}
