/*
 * Handles one Resources state of a report request sent from MessagesActivity, as a Kotlin suspend
 * lambda. create stores the state in value, and invokeSuspend reacts to it. Loading dismisses the
 * activity's send-report dialog, and Success shows a "Report Sent" toast. Empty and Error do
 * nothing.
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

public final class ReportResultObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create writes this field. invokeSuspend casts it to Resources, so a null passes the
     * cast and then matches no branch.
     */
    public Object value;
    public final MessagesActivity activity;

    public ReportResultObserver(MessagesActivity messagesActivity, Continuation completion) {
        super(2, completion);
        this.activity = messagesActivity;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((ReportResultObserver) create(resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object resources, Continuation completion) {
        ReportResultObserver reportResultObserver = new ReportResultObserver(this.activity, completion);
        reportResultObserver.value = resources;
        return reportResultObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result is a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.value;
        if (!(resources instanceof Resources.Empty) && !(resources instanceof Resources.Error)) {
            if (resources instanceof Resources.Loading) {
                this.activity.getSendReportDialog().dismiss();
            } else if (resources instanceof Resources.Success) {
                KotlinExtensionKt.showToast(this.activity, "Report Sent");
            }
        }
        return Unit.INSTANCE;
    }
}
