/*
 * Runnable whose behaviour is chosen by mode; in mode 0 it holds a CallActivity and, when its
 * value equals 9, posts a CallActivityRunnable built with 1 onto that activity's UI thread.
 */
package app.ui;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.sollerio.trustthread.activities.CallActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;
    public final int value;

    public DeferredAction(int value, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    /**
     * Fixes mode to 0, so run casts target to CallActivity and checks the reason.
     */
    public DeferredAction(int reason, CallActivity target) {
        this.mode = 0;
        this.value = reason;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CallActivity activity = (CallActivity) this.target;
                int reason = this.value;
                if (reason == 9) {
                    // runOnUiThread runs the task at once when already on the UI thread, and
                    // otherwise queues it there.
                    activity.runOnUiThread(new CallActivityRunnable(1, activity));
                }
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
