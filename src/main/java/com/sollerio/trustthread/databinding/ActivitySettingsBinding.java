/*
 * Wraps a settings screen's back button and its support, privacy and terms rows in one object. The
 * activity finds and passes them, so nothing is inflated here.
 */
package com.sollerio.trustthread.databinding;

import android.view.View;

/** Binding of layout/activity_settings, built by SettingsActivity from the views it looked up. */
public final class ActivitySettingsBinding {
    public final View root;
    public final View backButton;
    public final View supportLayout;
    public final View privacyLayout;
    public final View termsLayout;

    public ActivitySettingsBinding(View root, View backButton, View supportLayout, View privacyLayout,
                                    View termsLayout, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.supportLayout = supportLayout;
        this.privacyLayout = privacyLayout;
        this.termsLayout = termsLayout;
    }
}
