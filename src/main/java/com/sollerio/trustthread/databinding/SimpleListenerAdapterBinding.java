/*
 * Wraps one already inflated row of the short listener list and finds its photo, name, gender-age
 * text and call button once.
 */
package com.sollerio.trustthread.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of layout/simple_listener_adapter (a SimpleListenersAdapter row). */
public final class SimpleListenerAdapterBinding {
    public final View root;
    public final ImageView profileImage;
    public final TextView listenerName, listenerGenderAge;
    public final View callBtn;

    private SimpleListenerAdapterBinding(View root) {
        this.root = root;
        profileImage = root.findViewById(R.id.profile_image);
        listenerName = root.findViewById(R.id.listener_name);
        listenerGenderAge = root.findViewById(R.id.listener_gender_age);
        callBtn = root.findViewById(R.id.call_btn);
    }

    /**
     * bind does no inflating; every call searches the given row again, so it is best called once
     * per row.
     */
    public static SimpleListenerAdapterBinding bind(View root) {
        return new SimpleListenerAdapterBinding(root);
    }
}
