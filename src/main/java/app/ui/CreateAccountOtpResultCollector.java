/*
 * Drives the OTP screen from the result of an account-creation request: Loading shows the dialog,
 * Error and Success dismiss it, and a Success carrying account data saves the returned id and
 * replaces the OTP screen with the home screen. A Success whose model has no data shows an Enter
 * Valid OTP toast instead, and a Success with a null model only dismisses the dialog. create
 * copies the dialog and activity into a new instance holding the received value, and invoke runs
 * that instance's invokeSuspend.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import android.app.Dialog;
import android.content.Intent;

import com.sollerio.trustthread.activities.HomeActivity;
import com.sollerio.trustthread.activities.LoginOTPActivity;
import com.sollerio.trustthread.models.CreateAccountModelClass;
import com.sollerio.trustthread.models.DataXX;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

public final class CreateAccountOtpResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Resources value for this run, set by create before invokeSuspend reads it.
     */
    public Object value;
    public final Dialog dialog;
    public final LoginOTPActivity activity;

    public CreateAccountOtpResultCollector(Dialog progressDialog, LoginOTPActivity loginOTPActivity, Continuation continuation) {
        super(2, continuation);
        this.dialog = progressDialog;
        this.activity = loginOTPActivity;
    }

    @Override
    public final Continuation create(Object resources, Continuation continuation) {
        CreateAccountOtpResultCollector createAccountOtpResultCollector = new CreateAccountOtpResultCollector(this.dialog, this.activity, continuation);
        createAccountOtpResultCollector.value = resources;
        return createAccountOtpResultCollector;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((CreateAccountOtpResultCollector) create((Resources) resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with before any state is inspected.
        ResultKt.throwOnFailure(result);
        Resources resources = (Resources) this.value;
        // Empty leaves the dialog in whatever state it already has.
        if (resources instanceof Resources.Empty) {
            return Unit.INSTANCE;
        }
        boolean isError = resources instanceof Resources.Error;
        Dialog dialog = this.dialog;
        if (isError) {
            dialog.dismiss();
        } else if (resources instanceof Resources.Loading) {
            dialog.show();
        } else if (resources instanceof Resources.Success) {
            dialog.dismiss();
            // The payload may be null even on Success; that case falls through with the dialog
            // already dismissed and nothing else shown.
            CreateAccountModelClass createAccountModel = (CreateAccountModelClass) resources.getData();
            if (createAccountModel != null) {
                DataXX dataXX = createAccountModel.getData();
                LoginOTPActivity loginOTPActivity = this.activity;
                if (dataXX == null) {
                    KotlinExtensionKt.showToast(loginOTPActivity, "Enter Valid OTP");
                } else {
                    // getData() is called again here; this branch is only reached when it returned
                    // non-null just above.
                    KotlinExtensionKt.saveUserData(loginOTPActivity, createAccountModel.getData().getId());
                    loginOTPActivity.startActivity(new Intent(loginOTPActivity, HomeActivity.class));
                    // finish() removes the OTP screen from the back stack, so Back from the home
                    // screen does not return to it.
                    loginOTPActivity.finish();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
