/*
 * Registration screen that inflates its layout and sets it as the content view once the base
 * class's onCreate has run.
 */
package com.sollerio.trustthread.activities;

import app.ui.HiltRegisterActivityBase;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sollerio.trustthread.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class RegisterActivity extends HiltRegisterActivityBase {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent and attachToRoot false, inflate returns the layout's root itself,
        // which must be a ConstraintLayout or the cast fails.
        ConstraintLayout view= (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_register, null, false);
        // A null root aborts with a NullPointerException naming rootView before any content is
        // set.
        if (view== null) {
            throw new NullPointerException("rootView");
        } else {
            setContentView(view);
        }
    }
}
