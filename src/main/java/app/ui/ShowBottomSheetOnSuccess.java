/*
 * Coroutine lambda that shows a bottom sheet dialog each time the collected Resources value is a
 * Success. invoke makes a copy through create that holds the value in state, then runs
 * invokeSuspend on it. Empty, Error, Loading and any other state leave the sheet as it is, and the
 * success data is never read.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.sollerio.trustthread.utils.Resources;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShowBottomSheetOnSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create for each value and read once in invokeSuspend.
     */
    public Object state;
    public final BottomSheetDialog sheet;

    public ShowBottomSheetOnSuccess(BottomSheetDialog bottomSheetDialog, Continuation continuation) {
        super(2, continuation);
        this.sheet = bottomSheetDialog;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ShowBottomSheetOnSuccess)this.create((Resources)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failed resume before the state is examined.
        ResultKt.throwOnFailure(object);
        object = (Resources)this.state;
        if (!(object instanceof Resources.Empty) && !(object instanceof Resources.Error) && !(object instanceof Resources.Loading)) {
            boolean bl = object instanceof Resources.Success;
            object = this.sheet;
            // show() runs on every Success, not only the first one.
            if (bl) {
                ((BottomSheetDialog)object).show();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ShowBottomSheetOnSuccess showBottomSheetOnSuccess = new ShowBottomSheetOnSuccess(this.sheet, continuation);
        // Each emission gets its own instance, so state never carries over from one value to the
        // next.
        showBottomSheetOnSuccess.state = object;
        return showBottomSheetOnSuccess;
    }
}
