/*
 * Serves three layouts with one class. The constructor sorts two positional views into the fields
 * of the layout that kind names, leaving the other fields null. inflate builds only the
 * intro-screen variant.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.sollerio.trustthread.R;

/**
 * One binding class for three layouts; kind tells which one its two views come from:
 * 0 = layout/activity_intro (rotatingImage, signInButton), 3 = layout/activity_trust_thread_chat
 * (backButton, messageList), 4 = layout/fragment_home (progressBar, recyclerView).
 * The fields of the other layouts are null.
 */
public final class IntroActivityBinding {
    public final View root;
    public final View rotatingImage;
    public final View signInButton;
    public final View backButton;
    public final View messageList;
    public final View progressBar;
    public final RecyclerView recyclerView;

    public IntroActivityBinding(View root, View first, View second, int kind) {
        this.root = root;
        this.rotatingImage = kind == 0 ? first : null;
        this.signInButton = kind == 0 ? second : null;
        this.backButton = kind == 3 ? first : null;
        this.messageList = kind == 3 ? second : null;
        this.progressBar = kind == 4 ? first : null;
        // The RecyclerView cast is done only when kind is 4; under other kinds second is never
        // cast, so any view type is accepted.
        this.recyclerView = kind == 4 ? (RecyclerView) second : null;
    }

    public static IntroActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_intro, null, false);
        // It always passes kind 0, so only rotatingImage and signInButton are set; the other two
        // variants come only through the public constructor.
        return new IntroActivityBinding(root, root.findViewById(R.id.rotating_image), root.findViewById(R.id.sign_in_button), 0);
    }
}
