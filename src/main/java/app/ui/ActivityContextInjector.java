package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.sollerio.trustthread.activities.CallActivity;
import com.sollerio.trustthread.activities.HomeActivity;
import com.sollerio.trustthread.activities.IntroActivityActivity;
import com.sollerio.trustthread.activities.LoginOTPActivity;
import com.sollerio.trustthread.activities.LoginPhoneActivity;
import com.sollerio.trustthread.activities.MessagesActivity;
import com.sollerio.trustthread.activities.ReferralActivity;
import com.sollerio.trustthread.activities.RegisterActivity;
import com.sollerio.trustthread.activities.SignUpActivity;
import com.sollerio.trustthread.activities.SplashActivity;
import com.sollerio.trustthread.activities.TransactionActivity;
import com.sollerio.trustthread.activities.TrustThreadChatActivity;
import com.sollerio.trustthread.activities.VerifyProfileActivity;
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity;
import com.sollerio.trustthread.activities.WalletActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * One listener type serves every injectable activity. The activity passed in must match the type
 * that kind selects, or that branch's cast throws ClassCastException.
 */
public final class ActivityContextInjector implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityContextInjector(AppCompatActivity object, int n) {
        this.kind = n;
        this.activity = object;
    }

    // Runs the one-time Hilt injection for the activity type selected by kind.
    @Override
    public final void onContextAvailable(Context object) {
        Object object2;
        Object entryPoint;
        // Kinds 0 to 13 name the activities of the cases below; any other value falls through to
        // default and is treated as WalletActivity.
        switch (this.kind) {
            default: {
                object2 = (WalletActivity)this.activity;
                // The flag is set before the component lookup, so a repeated context callback
                // returns at once, and a lookup that throws is not retried.
                if (((WalletActivity)object2).injected) break;
                ((WalletActivity)object2).injected = true;
                // The component must implement the entry point interface or this cast throws. The
                // getClass call below throws NullPointerException on a null component.
                entryPoint = (WalletActivityEntryPoint)((WalletActivity)object2).generatedComponent();
                object2 = (WalletActivity)UnsafeCasts.unsafeCast(object2);
                ((WalletActivityEntryPoint)entryPoint).getClass();
                break;
            }
            case 13: {
                object2 = (VerifyWhatsappNumberActivity)this.activity;
                if (((VerifyWhatsappNumberActivity)object2).injected) break;
                ((VerifyWhatsappNumberActivity)object2).injected = true;
                entryPoint = (HiltVerifyWhatsappEntryPoint)((VerifyWhatsappNumberActivity)object2).generatedComponent();
                object2 = (VerifyWhatsappNumberActivity)UnsafeCasts.unsafeCast(object2);
                ((HiltVerifyWhatsappEntryPoint)entryPoint).getClass();
                break;
            }
            case 12: {
                object2 = (VerifyProfileActivity)this.activity;
                if (((VerifyProfileActivity)object2).injected) break;
                ((VerifyProfileActivity)object2).injected = true;
                entryPoint = (VerifyProfileActivityEntryPoint)((VerifyProfileActivity)object2).generatedComponent();
                object2 = (VerifyProfileActivity)UnsafeCasts.unsafeCast(object2);
                ((VerifyProfileActivityEntryPoint)entryPoint).getClass();
                break;
            }
            case 11: {
                object2 = (TrustThreadChatActivity)this.activity;
                if (((TrustThreadChatActivity)object2).injected) break;
                ((TrustThreadChatActivity)object2).injected = true;
                entryPoint = (TrustThreadChatEntryPoint)((TrustThreadChatActivity)object2).generatedComponent();
                object2 = (TrustThreadChatActivity)UnsafeCasts.unsafeCast(object2);
                ((TrustThreadChatEntryPoint)entryPoint).getClass();
                break;
            }
            case 10: {
                object2 = (TransactionActivity)this.activity;
                if (((TransactionActivity)object2).injected) break;
                ((TransactionActivity)object2).injected = true;
                entryPoint = (TransactionEntryPoint)((TransactionActivity)object2).generatedComponent();
                object2 = (TransactionActivity)UnsafeCasts.unsafeCast(object2);
                ((TransactionEntryPoint)entryPoint).getClass();
                break;
            }
            case 9: {
                object2 = (SplashActivity)this.activity;
                if (((SplashActivity)object2).injected) break;
                ((SplashActivity)object2).injected = true;
                entryPoint = (SplashEntryPoint)((SplashActivity)object2).generatedComponent();
                object2 = (SplashActivity)UnsafeCasts.unsafeCast(object2);
                ((SplashEntryPoint)entryPoint).getClass();
                break;
            }
            case 8: {
                object2 = (SignUpActivity)this.activity;
                // For kinds 3, 4, 6, 7 and 8 the flag lives on the base class named in the cast,
                // so each activity must extend that class.
                if (((HiltSignUpActivityBase)object2).injected) break;
                ((HiltSignUpActivityBase)object2).injected = true;
                entryPoint = (SignUpEntryPoint)((HiltSignUpActivityBase)object2).generatedComponent();
                object2 = (SignUpActivity)UnsafeCasts.unsafeCast(object2);
                ((SignUpEntryPoint)entryPoint).getClass();
                break;
            }
            case 7: {
                object2 = (RegisterActivity)this.activity;
                if (((HiltRegisterActivityBase)object2).injected) break;
                ((HiltRegisterActivityBase)object2).injected = true;
                entryPoint = (RegisterActivityEntryPoint)((HiltRegisterActivityBase)object2).generatedComponent();
                object2 = (RegisterActivity)UnsafeCasts.unsafeCast(object2);
                ((RegisterActivityEntryPoint)entryPoint).getClass();
                break;
            }
            case 6: {
                object2 = (ReferralActivity)this.activity;
                if (((HiltReferralActivityBase)object2).injected) break;
                ((HiltReferralActivityBase)object2).injected = true;
                entryPoint = (ReferralActivityEntryPoint)((HiltReferralActivityBase)object2).generatedComponent();
                object2 = (ReferralActivity)UnsafeCasts.unsafeCast(object2);
                ((ReferralActivityEntryPoint)entryPoint).getClass();
                break;
            }
            case 5: {
                // MessagesActivity runs its own guard inside inject(), so its flag is not touched
                // here.
                object2 = (MessagesActivity)this.activity;
                ((MessagesActivity)object2).inject();
                break;
            }
            case 4: {
                object2 = (LoginPhoneActivity)this.activity;
                if (((HiltLoginPhoneActivityBase)object2).injected) break;
                ((HiltLoginPhoneActivityBase)object2).injected = true;
                entryPoint = (LoginPhoneEntryPoint)((HiltLoginPhoneActivityBase)object2).generatedComponent();
                object2 = (LoginPhoneActivity)UnsafeCasts.unsafeCast(object2);
                ((LoginPhoneEntryPoint)entryPoint).getClass();
                break;
            }
            case 3: {
                object2 = (LoginOTPActivity)this.activity;
                if (((HiltOtpActivityBase)object2).injected) break;
                ((HiltOtpActivityBase)object2).injected = true;
                entryPoint = (LoginOtpEntryPoint)((HiltOtpActivityBase)object2).generatedComponent();
                object2 = (LoginOTPActivity)UnsafeCasts.unsafeCast(object2);
                ((LoginOtpEntryPoint)entryPoint).getClass();
                break;
            }
            case 2: {
                object2 = (IntroActivityActivity)this.activity;
                // IntroActivityActivity must extend InjectableIntroActivity for this cast to
                // succeed.
                if (((InjectableIntroActivity)object2).injected) break;
                ((InjectableIntroActivity)object2).injected = true;
                entryPoint = (IntroActivityEntryPoint)((InjectableIntroActivity)object2).generatedComponent();
                object2 = (IntroActivityActivity)UnsafeCasts.unsafeCast(object2);
                ((IntroActivityEntryPoint)entryPoint).getClass();
                break;
            }
            case 1: {
                // The injected flag is private to InjectableHomeActivity, so inject() does the
                // check and sets it.
                object2 = (HomeActivity)this.activity;
                ((HomeActivity)object2).inject();
                break;
            }
            case 0: {
                object2 = (CallActivity)this.activity;
                // Kind 0 matches the value InjectableCallActivity registers in its constructor.
                if (((InjectableCallActivity)object2).injected) break;
                ((InjectableCallActivity)object2).injected = true;
                entryPoint = (CallActivityEntryPoint)((InjectableCallActivity)object2).generatedComponent();
                object2 = (CallActivity)UnsafeCasts.unsafeCast(object2);
                ((CallActivityEntryPoint)entryPoint).getClass();
            }
        }
    }
}
