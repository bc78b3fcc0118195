/*
 * Drives IntroActivityActivity's progress dialog and next screen from one Resources state of an
 * account-creation request, as a Kotlin suspend lambda. create stores the state in value, and
 * invokeSuspend acts on it. Loading shows the activity's dialog, and Error hides it. Success hides
 * it and reads a CreateAccountModelClass. With account data, the user id is saved and HomeActivity
 * replaces this screen. Without account data, a toast asks the user to try again.
 */
package app.ui;

import android.content.Intent;

import com.sollerio.trustthread.activities.HomeActivity;
import com.sollerio.trustthread.activities.IntroActivityActivity;
import com.sollerio.trustthread.models.CreateAccountModelClass;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IntroResultObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final IntroActivityActivity activity;

    public IntroResultObserver(IntroActivityActivity introActivityActivity, Continuation completion) {
        super(2, completion);
        this.activity = introActivityActivity;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((IntroResultObserver) create(resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object resources, Continuation completion) {
        IntroResultObserver introResultObserver = new IntroResultObserver(this.activity, completion);
        introResultObserver.value = resources;
        return introResultObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception held in result when it is a failure, before the state is read.
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.value;
        if (!(resources instanceof Resources.Empty)) {
            if (resources instanceof Resources.Error) {
                this.activity.getDialog().dismiss();
            } else if (resources instanceof Resources.Loading) {
                this.activity.getDialog().show();
            } else if (resources instanceof Resources.Success) {
                this.activity.getDialog().dismiss();
                CreateAccountModelClass createAccountModelClass = (CreateAccountModelClass) resources.getData();
                // A Success with null data does nothing beyond dismissing the dialog, so the user
                // stays on this screen.
                if (createAccountModelClass != null) {
                    if (createAccountModelClass.getData() == null) {
                        KotlinExtensionKt.showToast(this.activity, "Something went wrong, Please try again later !");
                    } else {
                        KotlinExtensionKt.saveUserData(this.activity, createAccountModelClass.getData().getId());
                        // Calling finish after startActivity removes the intro screen, so Back
                        // from HomeActivity does not return to it.
                        this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
                        this.activity.finish();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
