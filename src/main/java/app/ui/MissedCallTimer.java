/*
 * Thirty-second countdown on the call screen that, when it runs out, sends a missed-call record
 * through the activity's view model and then ends the call.
 */
package app.ui;

import android.os.CountDownTimer;

import com.sollerio.trustthread.activities.CallActivity;
import com.sollerio.trustthread.models.SendMissedCallHistoryModel;
import com.sollerio.trustthread.utils.KotlinExtensionKt;
import com.sollerio.trustthread.viewmodels.MainViewModel;

public final class MissedCallTimer extends CountDownTimer {
    public final String fromUser;
    public final CallActivity activity;
    public final String toUser;

    public MissedCallTimer(CallActivity callActivity, String fromUser, String toUser) {
        // 30000 ms in total with a tick every 1000 ms.
        super(30000L, 1000L);
        this.activity = callActivity;
        this.fromUser = fromUser;
        this.toUser = toUser;
    }

    // Reports the unanswered call and closes the call screen.
    @Override
    public final void onFinish() {
        CallActivity callActivity = this.activity;
        MainViewModel mainViewModel = callActivity.getMainViewModel();
        String userFromSharedPref = KotlinExtensionKt.getUserFromSharedPref(callActivity);
        String fromUser = this.fromUser;
        // The record is built from the fromUser field, the user stored in shared preferences, and
        // the toUser field, in that order.
        mainViewModel.sendMissedCallHistory(new SendMissedCallHistoryModel(fromUser, userFromSharedPref, this.toUser));
        // The call is ended only after the missed-call request is handed to the view model.
        callActivity.endCall();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
