package com.sollerio.trustthread.databinding;

import android.view.View;

/** Binding of layout/activity_settings, built by SettingsActivity from the views it looked up. */
public final class ActivitySettingsBinding {
    public final View root;
    public final View backButton;
    public final View supportLayout;
    public final View termsLayout;
    public final View privacyLayout;

    public ActivitySettingsBinding(View root, View backButton, View supportLayout, View termsLayout,
                                    View privacyLayout, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.supportLayout = supportLayout;
        this.termsLayout = termsLayout;
        this.privacyLayout = privacyLayout;
    }
}
