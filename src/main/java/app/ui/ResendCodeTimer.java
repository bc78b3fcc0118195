/*
 * CountDownTimer shared by three screens and selected by mode: mode 0 drives a call-duration clock
 * on the call screen, mode 1 the resend-code countdown on the OTP login screen, and any other mode
 * the same countdown on the WhatsApp verification screen. The activity field is cast to the screen
 * that matches mode, so a mode that does not match the activity passed in throws
 * ClassCastException on the first tick. The resend modes run 59 seconds and then re-enable the
 * resend button.
 */
package app.ui;

import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.sollerio.trustthread.R;
import com.sollerio.trustthread.activities.CallActivity;
import com.sollerio.trustthread.activities.LoginOTPActivity;
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity;

import java.util.Arrays;

public final class ResendCodeTimer extends CountDownTimer {
    /**
     * Selects the screen and behaviour in both onTick and onFinish; see the overview for the
     * values.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public ResendCodeTimer(AppCompatActivity appCompatActivity, int mode) {
        // Resend countdown: 59000 ms in total with a tick every second.
        super(59000L, 1000L);
        this.mode = mode;
        this.activity = appCompatActivity;
    }

    // Counts the call duration upward; never finishes on its own.
    public ResendCodeTimer(CallActivity callActivity) {
        super(Long.MAX_VALUE, 1000L);
        this.mode = 0;
        this.activity = callActivity;
    }

    private void reset() {
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                // The call clock has nothing to do when it ends.
                return;
            case 1:
                LoginOTPActivity loginOTPActivity = (LoginOTPActivity) this.activity;
                // Resets the label and switches the resend button to the accent colour before
                // enabling it, so it looks active once it can be pressed.
                loginOTPActivity.getBinding().countdownText.setText("Now, you can send code again !");
                loginOTPActivity.getBinding().resendButton.setStrokeColorResource(R.color.accent);
                loginOTPActivity.getBinding().resendButton.setTextColor(loginOTPActivity.getColor(R.color.accent));
                loginOTPActivity.getBinding().resendButton.setEnabled(true);
                return;
            default:
                VerifyWhatsappNumberActivity verifyWhatsappNumberActivity = (VerifyWhatsappNumberActivity) this.activity;
                // Same steps as mode 1, applied to the WhatsApp verification screen's binding.
                verifyWhatsappNumberActivity.getBinding().countdownText.setText("Now, you can send code again !");
                verifyWhatsappNumberActivity.getBinding().resendButton.setStrokeColorResource(R.color.accent);
                verifyWhatsappNumberActivity.getBinding().resendButton.setTextColor(verifyWhatsappNumberActivity.getColor(R.color.accent));
                verifyWhatsappNumberActivity.getBinding().resendButton.setEnabled(true);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                CallActivity callActivity = (CallActivity) this.activity;
                // callDuration is incremented before formatting, so a duration that starts at 0
                // shows 00:01 on the first tick.
                callActivity.callDuration++;
                long seconds = callActivity.callDuration % 60;
                // Minutes wrap at 60 and hours are not shown: 3725 seconds gives 3725 / 60 = 62,
                // 62 % 60 = 2 minutes and 5 seconds, displayed as 02:05.
                long minutes = callActivity.callDuration / 60 % 60;
                // %02d pads each part to two digits; the format uses the default locale.
                callActivity.getBinding().durationText.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2)));
                break;
            case 1:
                LoginOTPActivity loginOTPActivity = (LoginOTPActivity) this.activity;
                // Integer division truncates, so 58999 ms remaining is shown as 58.
                long otpSecondsRemaining = millisUntilFinished / 1000;
                loginOTPActivity.getBinding().countdownText.setText("Seconds remaining: " + otpSecondsRemaining);
                break;
            default:
                VerifyWhatsappNumberActivity verifyWhatsappNumberActivity = (VerifyWhatsappNumberActivity) this.activity;
                long millisPerSecond = 1000;
                long whatsappSecondsRemaining = millisUntilFinished / millisPerSecond;
                verifyWhatsappNumberActivity.getBinding().countdownText.setText("Seconds remaining: " + whatsappSecondsRemaining);
                break;
        }
    }
}
