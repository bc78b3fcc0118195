package app.ui;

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

/**
 * Decides what the splash screen does with the app config. Error or server-down shows the info
 * dialog. A current version continues after a delay. A newer required version shows a blocking
 * update prompt.
 */
public final class SplashConfigResultCollector extends A2.j_2 implements H2.p_2 {
    public Object result;
    public final SplashActivity activity;

    public SplashConfigResultCollector(SplashActivity splashActivity, y2.e continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final y2.e create(Object obj, y2.e continuation) {
        SplashConfigResultCollector splashConfigResultCollector = new SplashConfigResultCollector(this.activity, continuation);
        splashConfigResultCollector.result = obj;
        return splashConfigResultCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashConfigResultCollector) create((Resources) obj, (y2.e) obj2)).invokeSuspend(t2.u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z2.a coroutineSuspended = z2.a.COROUTINE_SUSPENDED;
        h3.l_2.i(obj);
        Resources data = (Resources) this.result;
        if (data instanceof Resources.Empty) {
            return t2.u_2.a;
        }
        boolean isError = data instanceof Resources.Error;
        SplashActivity splashActivity = this.activity;
        if (isError) {
            // Besides the dialog, the error goes to the Firestore "errors" collection under the
            // device's randomId. set() replaces that document, so only the latest error per device
            // is kept.
            SplashActivity.showInfoDialog(splashActivity);
            HashMap hashMap = new HashMap(u2.B_2.J(3));
            t2.f[] fVarArr = new t2.f[3];
            fVarArr[0] = new t2.f("deviceId", splashActivity.randomId);
            fVarArr[1] = new t2.f("error", data.getError());
            long time = new Date().getTime();
            // Milliseconds since the epoch.
            fVarArr[2] = new t2.f("timeStamp", new Long(time));
            u2.A_2.O(hashMap, fVarArr);
            FirebaseFirestore.getInstance().collection("errors").document(splashActivity.randomId).set(hashMap);
        } else if (!(data instanceof Resources.Loading)) {
            if (data instanceof Resources.Success) {
                GetAppConfigModel getAppConfigModel = (GetAppConfigModel) data.getData();
                if (getAppConfigModel != null) {
                    // Server-down is checked before the version, so it wins even when an update is
                    // also required.
                    if (getAppConfigModel.getData().isServerDown()) {
                        SplashActivity.showInfoDialog(splashActivity);
                    } else if (getAppConfigModel.getData().getAppVersion() <= 11) {
                        // Continuing waits 1500 ms on the main looper before running the next
                        // step.
                        new Handler(Looper.getMainLooper()).postDelayed(new ViewRunnable(this.activity, 1), 1500L);
                    } else {
                        // A newer app version is required: show a blocking update dialog.
                        String updateUrl = getAppConfigModel.getData().getUpdateUrl();
                        Dialog dialog = new Dialog(splashActivity);
                        dialog.requestWindowFeature(1);
                        View data2 = LayoutInflater.from(splashActivity).inflate(2131558587, null);
                        dialog.setContentView(data2);
                        Window window = dialog.getWindow();
                        // getWindow() can return null, so the background is set only when a window
                        // exists.
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        // Back presses and outside taps cannot dismiss this dialog.
                        dialog.setCancelable(false);
                        ((Button) data2.findViewById(R.id.updatenow)).setOnClickListener(new ActivityClickListener(5, activity, updateUrl));
                        dialog.show();
                    }
                }
            }
        }
        return t2.u_2.a;
    }
}
