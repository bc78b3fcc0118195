/*
 * Reacts to one Resources state for the feedback flow of MessagesActivity, written as a Kotlin
 * suspend lambda. create makes a copy holding the state in value, invoke runs that copy, and
 * invokeSuspend acts on the state. Loading dismisses the bottom sheet. Success shows a thank-you
 * toast and finishes the activity. Empty and Error do nothing.
 */
package app.ui;

import android.app.Activity;

import com.sollerio.trustthread.activities.MessagesActivity;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FeedbackResultObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Resources state this copy handles. Only create sets it, and invokeSuspend casts
     * it, so a value of another type throws ClassCastException there.
     */
    public Object value;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final MessagesActivity activity;

    public FeedbackResultObserver(MessagesActivity messagesActivity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, Continuation completion) {
        super(2, completion);
        this.activity = messagesActivity;
        this.sheet = bottomSheet;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        // Each call runs a fresh copy built by create, so a call handles only the state passed to
        // it and leaves this instance unchanged.
        return ((FeedbackResultObserver) create(resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object resources, Continuation completion) {
        FeedbackResultObserver feedbackResultObserver = new FeedbackResultObserver(this.activity, this.sheet, completion);
        feedbackResultObserver.value = resources;
        return feedbackResultObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception held in result when it is a failure. With the Unit that invoke
        // passes, it returns normally.
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.value;
        if (!(resources instanceof Resources.Empty) && !(resources instanceof Resources.Error)) {
            if (resources instanceof Resources.Loading) {
                this.sheet.dismiss();
            } else if (resources instanceof Resources.Success) {
                Activity activity = this.activity;
                KotlinExtensionKt.showToast(activity, "Thank you for feedback !");
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
