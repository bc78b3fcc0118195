/*
 * Acts on the app-configuration result on the splash screen. An Error shows the info dialog and
 * writes the error to Firestore. A Success shows the info dialog when the server is reported down,
 * continues after 1.5 seconds when the reported app version is 11 or lower, and otherwise shows a
 * blocking update dialog. Empty and Loading do nothing. create and invoke build a fresh instance
 * holding the received value and run it, as the other collectors do.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.sollerio.trustthread.R;
import com.sollerio.trustthread.activities.SplashActivity;
import com.sollerio.trustthread.models.GetAppConfigModel;
import com.sollerio.trustthread.utils.Resources;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;
import java.util.HashMap;

import app.tasks.ViewRunnable;

public final class SplashConfigResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SplashActivity activity;

    public SplashConfigResultCollector(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object resources, Continuation continuation) {
        SplashConfigResultCollector splashConfigResultCollector = new SplashConfigResultCollector(this.activity, continuation);
        splashConfigResultCollector.value = resources;
        return splashConfigResultCollector;
    }

    @Override
    public final Object invoke(Object resources, Object continuation) {
        return ((SplashConfigResultCollector) create((Resources) resources, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Resources data = (Resources) this.value;
        if (data instanceof Resources.Empty) {
            return Unit.INSTANCE;
        }
        boolean isError = data instanceof Resources.Error;
        SplashActivity splashActivity = this.activity;
        if (isError) {
            // Besides the dialog, the error goes to the Firestore "errors" collection under the
            // device's id. set() replaces that document, so only the latest error per device
            // is kept.
            SplashActivity.showInfoDialog(splashActivity);
            // mapCapacity(3) sizes the map so its three entries fit without a resize.
            HashMap hashMap = new HashMap(MapsKt.mapCapacity(3));
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("deviceId", splashActivity.getDeviceId());
            pairs[1] = new Pair("error", data.getError());
            // Milliseconds since the epoch at the moment the error is handled, stored boxed as a
            // Long.
            long time = new Date().getTime();
            pairs[2] = new Pair("timeStamp", new Long(time));
            MapsKt.putAll(hashMap, pairs);
            FirebaseFirestore.getInstance().collection("errors").document(splashActivity.getDeviceId()).set(hashMap);
        } else if (!(data instanceof Resources.Loading)) {
            if (data instanceof Resources.Success) {
                GetAppConfigModel getAppConfigModel = (GetAppConfigModel) data.getData();
                if (getAppConfigModel != null) {
                    // getData() is dereferenced without a check, so this branch requires a
                    // non-null config payload; the server-down check runs first and wins even when
                    // an update is also due.
                    if (getAppConfigModel.getData().isServerDown()) {
                        SplashActivity.showInfoDialog(splashActivity);
                    } else if (getAppConfigModel.getData().getAppVersion() <= 11) {
                        // Posting to the main looper with a 1500 ms delay keeps the splash visible
                        // for that time before the ViewRunnable built with 1 runs on the main
                        // thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new ViewRunnable(this.activity, 1), 1500L);
                    } else {
                        // A newer app version is required: show a blocking update dialog.
                        String updateUrl = getAppConfigModel.getData().getUpdateUrl();
                        Dialog dialog = new Dialog(splashActivity);
                        // Has to be called before setContentView, because window features cannot
                        // be requested once content has been added.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        View dialogView = LayoutInflater.from(splashActivity).inflate(R.layout.dialog_update_app, null);
                        dialog.setContentView(dialogView);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A transparent window background lets the inflated layout's own shape
                            // show in place of the default dialog frame.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        // Not cancelable, so Back or a touch outside the dialog cannot close it.
                        dialog.setCancelable(false);
                        ((Button) dialogView.findViewById(R.id.updatenow)).setOnClickListener(new ActivityClickListener(5, activity, updateUrl));
                        // The update URL read above is passed to the button's listener, which is
                        // built with mode 5 and the activity.
                        dialog.show();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
