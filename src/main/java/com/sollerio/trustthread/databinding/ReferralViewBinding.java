/*
 * Wraps one already inflated referral row and finds its name, phone and action texts once.
 */
package com.sollerio.trustthread.databinding;

import android.view.View;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of layout/referral_view (a ReferralAdapter row). */
public final class ReferralViewBinding {
    public final View root;
    public final TextView nameView, phoneView, actionView;

    private ReferralViewBinding(View root) {
        this.root = root;
        nameView = root.findViewById(R.id.name_view);
        phoneView = root.findViewById(R.id.phone_view);
        actionView = root.findViewById(R.id.action_view);
    }

    /**
     * bind does no inflating; it only runs the lookups on the given view.
     */
    public static ReferralViewBinding bind(View root) {
        return new ReferralViewBinding(root);
    }
}
