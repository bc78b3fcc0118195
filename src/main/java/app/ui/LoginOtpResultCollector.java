/*
 * Drives the OTP screen from the result of a user lookup after an OTP is entered: Loading shows
 * the dialog, Error and Success dismiss it, and a Success whose user model carries data saves the
 * user id, opens the home screen and finishes the OTP screen. A Success with a model but no data
 * shows an Enter Valid OTP toast, and a null model does nothing further. create copies the dialog
 * and activity into a new instance holding the value, and invoke runs it.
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
import com.sollerio.trustthread.models.Data;
import com.sollerio.trustthread.models.GetUserModelClass;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.utils.Resources;

public final class LoginOtpResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final Dialog dialog;
    public final LoginOTPActivity activity;

    public LoginOtpResultCollector(Dialog progressDialog, LoginOTPActivity loginOTPActivity, Continuation continuation) {
        super(2, continuation);
        this.dialog = progressDialog;
        this.activity = loginOTPActivity;
    }

    @Override
    public final Continuation create(Object resources, Continuation continuation) {
        LoginOtpResultCollector loginOtpResultCollector = new LoginOtpResultCollector(this.dialog, this.activity, continuation);
        loginOtpResultCollector.value = resources;
        return loginOtpResultCollector;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((LoginOtpResultCollector) create((Resources) resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null value matches none of the checks below and the method just returns Unit.
        Resources data = (Resources) this.value;
        if (!(data instanceof Resources.Empty)) {
            if (data instanceof Resources.Error) {
                Dialog dialog = this.dialog;
                // Error only dismisses the dialog; no message is shown to the user.
                dialog.dismiss();
            } else if (data instanceof Resources.Loading) {
                this.dialog.show();
            } else if (data instanceof Resources.Success) {
                this.dialog.dismiss();
                // Cast to GetUserModelClass; a Success carrying another payload type would throw
                // ClassCastException here.
                GetUserModelClass getUserModelClass = (GetUserModelClass) data.getData();
                if (getUserModelClass != null) {
                    Data dataData = getUserModelClass.getData();
                    LoginOTPActivity loginOTPActivity = this.activity;
                    if (dataData == null) {
                        KotlinExtensionKt.showToast(loginOTPActivity, "Enter Valid OTP");
                    } else {
                        // getData() is called again here; this branch is only reached when it
                        // returned non-null.
                        KotlinExtensionKt.saveUserData(loginOTPActivity, getUserModelClass.getData().getId());
                        loginOTPActivity.startActivity(new Intent(loginOTPActivity, HomeActivity.class));
                        // Finishing keeps Back on the home screen from returning to the OTP entry.
                        loginOTPActivity.finish();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
