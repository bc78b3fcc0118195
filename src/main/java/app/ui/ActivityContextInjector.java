/*
 * Dispatches per-activity Hilt injection from one OnContextAvailableListener class. Each
 * injectable activity base registers one instance in its constructor, passing itself and a fixed
 * kind number. When the context becomes available, onContextAvailable switches on that kind and
 * casts the stored activity to the matching concrete type. Unless the activity's injected flag is
 * already set, it sets the flag and fetches the activity's component, cast to the matching
 * entry-point interface. Kinds 1 and 5 call the activity's own inject() method instead, and any
 * kind outside 0 to 13 falls to the WalletActivity branch.
 */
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

public final class ActivityContextInjector implements OnContextAvailableListener {
    /**
     * Selects the switch branch and must match the concrete class of activity, because each branch
     * casts activity to one type and a mismatch throws ClassCastException; for example
     * InjectableCallActivity passes 0 and InjectableHomeActivity passes 1.
     */
    public final int kind;
    /**
     * The activity to inject, held for the listener's lifetime; most branches read and write its
     * injected flag through it.
     */
    public final AppCompatActivity activity;

    /**
     * Called from an activity base constructor with this, so the activity is not fully built yet;
     * the constructor only stores the references and does no other work.
     */
    public ActivityContextInjector(AppCompatActivity object, int kind) {
        this.kind = kind;
        this.activity = object;
    }

    // Runs the one-time Hilt injection for the activity type selected by kind.
    @Override
    public final void onContextAvailable(Context object) {
        // Scratch variables shared by every branch: target holds the cast activity, entryPoint
        // holds the component cast to that branch's entry-point type.
        Object target;
        Object entryPoint;
        // Branches are keyed by kind from 0 to 13, and each ends in break, so their order in the
        // source has no effect.
        switch (this.kind) {
            // Catches every kind not listed below, so an unknown value is handled as the wallet
            // activity rather than ignored.
            default: {
                target = (WalletActivity)this.activity;
                // The flag makes any later callback a no-op, so a repeated context-available event
                // does not inject twice.
                if (((WalletActivity)target).injected) break;
                ((WalletActivity)target).injected = true;
                // The flag is set before the component is fetched, so if generatedComponent()
                // throws, the branch is not retried on a later call; the getClass() call that
                // follows throws NullPointerException when the component is null.
                entryPoint = (WalletActivityEntryPoint)((WalletActivity)target).generatedComponent();
                target = (WalletActivity)UnsafeCasts.unsafeCast(target);
                ((WalletActivityEntryPoint)entryPoint).getClass();
                break;
            }
            // Kind 13 reads and writes the flag and calls generatedComponent() through the
            // concrete activity type itself.
            case 13: {
                target = (VerifyWhatsappNumberActivity)this.activity;
                if (((VerifyWhatsappNumberActivity)target).injected) break;
                ((VerifyWhatsappNumberActivity)target).injected = true;
                entryPoint = (HiltVerifyWhatsappEntryPoint)((VerifyWhatsappNumberActivity)target).generatedComponent();
                target = (VerifyWhatsappNumberActivity)UnsafeCasts.unsafeCast(target);
                ((HiltVerifyWhatsappEntryPoint)entryPoint).getClass();
                break;
            }
            // Kind 12 follows the same guard-then-fetch steps, with
            // VerifyProfileActivityEntryPoint as the component type.
            case 12: {
                target = (VerifyProfileActivity)this.activity;
                if (((VerifyProfileActivity)target).injected) break;
                ((VerifyProfileActivity)target).injected = true;
                entryPoint = (VerifyProfileActivityEntryPoint)((VerifyProfileActivity)target).generatedComponent();
                target = (VerifyProfileActivity)UnsafeCasts.unsafeCast(target);
                ((VerifyProfileActivityEntryPoint)entryPoint).getClass();
                break;
            }
            // Kind 11 uses the chat activity's own type for the flag and casts the component to
            // its chat entry-point interface.
            case 11: {
                target = (TrustThreadChatActivity)this.activity;
                if (((TrustThreadChatActivity)target).injected) break;
                ((TrustThreadChatActivity)target).injected = true;
                entryPoint = (TrustThreadChatEntryPoint)((TrustThreadChatActivity)target).generatedComponent();
                target = (TrustThreadChatActivity)UnsafeCasts.unsafeCast(target);
                ((TrustThreadChatEntryPoint)entryPoint).getClass();
                break;
            }
            // Kind 10 follows the same steps for TransactionActivity.
            case 10: {
                target = (TransactionActivity)this.activity;
                if (((TransactionActivity)target).injected) break;
                ((TransactionActivity)target).injected = true;
                entryPoint = (TransactionEntryPoint)((TransactionActivity)target).generatedComponent();
                target = (TransactionActivity)UnsafeCasts.unsafeCast(target);
                ((TransactionEntryPoint)entryPoint).getClass();
                break;
            }
            // Kind 9 follows the same steps for SplashActivity.
            case 9: {
                target = (SplashActivity)this.activity;
                if (((SplashActivity)target).injected) break;
                ((SplashActivity)target).injected = true;
                entryPoint = (SplashEntryPoint)((SplashActivity)target).generatedComponent();
                target = (SplashActivity)UnsafeCasts.unsafeCast(target);
                ((SplashEntryPoint)entryPoint).getClass();
                break;
            }
            // Kinds 8, 7, 6, 4, 3, 2 and 0 reach the flag and component through a separate base
            // class rather than the concrete type, so these casts require the activity to extend
            // that base.
            case 8: {
                target = (SignUpActivity)this.activity;
                if (((HiltSignUpActivityBase)target).injected) break;
                ((HiltSignUpActivityBase)target).injected = true;
                entryPoint = (SignUpEntryPoint)((HiltSignUpActivityBase)target).generatedComponent();
                target = (SignUpActivity)UnsafeCasts.unsafeCast(target);
                ((SignUpEntryPoint)entryPoint).getClass();
                break;
            }
            case 7: {
                target = (RegisterActivity)this.activity;
                if (((HiltRegisterActivityBase)target).injected) break;
                ((HiltRegisterActivityBase)target).injected = true;
                entryPoint = (RegisterActivityEntryPoint)((HiltRegisterActivityBase)target).generatedComponent();
                target = (RegisterActivity)UnsafeCasts.unsafeCast(target);
                ((RegisterActivityEntryPoint)entryPoint).getClass();
                break;
            }
            case 6: {
                target = (ReferralActivity)this.activity;
                if (((HiltReferralActivityBase)target).injected) break;
                ((HiltReferralActivityBase)target).injected = true;
                entryPoint = (ReferralActivityEntryPoint)((HiltReferralActivityBase)target).generatedComponent();
                target = (ReferralActivity)UnsafeCasts.unsafeCast(target);
                ((ReferralActivityEntryPoint)entryPoint).getClass();
                break;
            }
            // Kind 5 delegates to the activity's inject() method, so any guard against repeated
            // injection lives in the activity rather than here.
            case 5: {
                target = (MessagesActivity)this.activity;
                ((MessagesActivity)target).inject();
                break;
            }
            case 4: {
                target = (LoginPhoneActivity)this.activity;
                if (((HiltLoginPhoneActivityBase)target).injected) break;
                ((HiltLoginPhoneActivityBase)target).injected = true;
                entryPoint = (LoginPhoneEntryPoint)((HiltLoginPhoneActivityBase)target).generatedComponent();
                target = (LoginPhoneActivity)UnsafeCasts.unsafeCast(target);
                ((LoginPhoneEntryPoint)entryPoint).getClass();
                break;
            }
            case 3: {
                target = (LoginOTPActivity)this.activity;
                if (((HiltOtpActivityBase)target).injected) break;
                ((HiltOtpActivityBase)target).injected = true;
                entryPoint = (LoginOtpEntryPoint)((HiltOtpActivityBase)target).generatedComponent();
                target = (LoginOTPActivity)UnsafeCasts.unsafeCast(target);
                ((LoginOtpEntryPoint)entryPoint).getClass();
                break;
            }
            case 2: {
                target = (IntroActivityActivity)this.activity;
                // InjectableIntroActivity exposes injected as a public field, which lets this
                // branch set it from outside the class.
                if (((InjectableIntroActivity)target).injected) break;
                ((InjectableIntroActivity)target).injected = true;
                entryPoint = (IntroActivityEntryPoint)((InjectableIntroActivity)target).generatedComponent();
                target = (IntroActivityActivity)UnsafeCasts.unsafeCast(target);
                ((IntroActivityEntryPoint)entryPoint).getClass();
                break;
            }
            // Kind 1 also calls inject(), because InjectableHomeActivity keeps its flag and
            // manager private and does the guard and fetch itself.
            case 1: {
                target = (HomeActivity)this.activity;
                ((HomeActivity)target).inject();
                break;
            }
            // Kind 0 is registered by InjectableCallActivity, and as the last case it needs no
            // break.
            case 0: {
                target = (CallActivity)this.activity;
                if (((InjectableCallActivity)target).injected) break;
                ((InjectableCallActivity)target).injected = true;
                entryPoint = (CallActivityEntryPoint)((InjectableCallActivity)target).generatedComponent();
                target = (CallActivity)UnsafeCasts.unsafeCast(target);
                ((CallActivityEntryPoint)entryPoint).getClass();
            }
        }
    }
}
