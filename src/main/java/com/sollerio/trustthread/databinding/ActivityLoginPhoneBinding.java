/*
 * Inflates the phone login screen and keeps its phone field, info text and continue button, each
 * found once in the constructor.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of layout/activity_login_phone (LoginPhoneActivity). */
public final class ActivityLoginPhoneBinding {
    public final View root;
    public final EditText phoneInput;
    public final TextView infoText;
    public final View continueButton;

    private ActivityLoginPhoneBinding(View root) {
        this.root = root;
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.infoText = root.findViewById(R.id.info_text);
        this.continueButton = root.findViewById(R.id.continue_button);
    }

    /**
     * root is returned without a parent, so the activity attaches it.
     */
    public static ActivityLoginPhoneBinding inflate(LayoutInflater inflater) {
        return new ActivityLoginPhoneBinding(inflater.inflate(R.layout.activity_login_phone, null, false));
    }
}
