/*
 * Packs views that an activity has already found into one object; nothing is inflated or looked up
 * here, and kind decides which field each positional argument fills.
 */
package com.sollerio.trustthread.databinding;

import android.view.View;
import android.widget.EditText;

/**
 * Binding of two form layouts, built by the activities from the views they looked up; kind tells
 * which: 2 = layout/activity_sign_up (root, button, name, refer code, male, female),
 * 3 = layout/activity_verify_profile (root, button, phone, male, female, info text).
 * The named fields of the other layout are null.
 */
public final class ActivityBinding {
    public final View root;
    public final View button;
    public final EditText editTextName;
    public final EditText editTextText;
    public final EditText editTextPhone;
    public final View maleLayout;
    public final View femaleLayout;
    public final View infoText;

    /**
     * The gender views shift by one position between kinds: fifth and sixth for kind 2, fourth and
     * fifth for kind 3, because kind 3 puts the phone field third and the info text sixth. The
     * EditText casts throw ClassCastException for a view of another type, while null passes.
     */
    public ActivityBinding(View root, View button, View third, View fourth, View fifth, View sixth, int kind) {
        this.root = root;
        this.button = button;
        this.editTextName = kind == 2 ? (EditText) third : null;
        this.editTextText = kind == 2 ? (EditText) fourth : null;
        this.editTextPhone = kind == 3 ? (EditText) third : null;
        this.maleLayout = kind == 2 ? fifth : fourth;
        this.femaleLayout = kind == 2 ? sixth : fifth;
        this.infoText = kind == 3 ? sixth : null;
    }
}
