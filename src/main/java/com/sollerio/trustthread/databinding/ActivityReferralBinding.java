/*
 * Inflates the referral screen and finds the refer code text and icon, the refer button, the
 * referral count and the list of referrals once.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sollerio.trustthread.R;

/** View binding of layout/activity_referral (ReferralActivity). */
public final class ActivityReferralBinding {
    public final View root;
    public final TextView referCodeText;
    public final View referCodeIcon;
    public final View referButton;
    public final TextView referralCountText;
    /**
     * No adapter or layout manager is set here; the caller supplies both before any referral row
     * appears.
     */
    public final RecyclerView referralList;

    private ActivityReferralBinding(View root) {
        this.root = root;
        this.referCodeText = root.findViewById(R.id.refer_code_text);
        this.referCodeIcon = root.findViewById(R.id.refer_code_icon);
        this.referButton = root.findViewById(R.id.refer_button);
        this.referralCountText = root.findViewById(R.id.referral_count_text);
        this.referralList = root.findViewById(R.id.referral_list);
    }

    public static ActivityReferralBinding inflate(LayoutInflater inflater) {
        return new ActivityReferralBinding(inflater.inflate(R.layout.activity_referral, null, false));
    }
}
