/*
 * Inflates the home screen and keeps its wallet row and wallet amount text; any other view, the
 * fragment container included, is reached through root.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of layout/activity_home (HomeActivity; its fragments go in R.id.main_container). */
public final class ActivityHomeBinding {
    public final View root;
    public final View walletLayout;
    public final TextView walletText;

    private ActivityHomeBinding(View root) {
        this.root = root;
        walletLayout = root.findViewById(R.id.wallet_layout);
        walletText = root.findViewById(R.id.wallet_text);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // No parent is given, so root comes back detached for the activity to set as its content.
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
