/*
 * Inflates the call screen and finds each of its views once, so the call activity reads fields
 * instead of calling findViewById again.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of layout/activity_call (CallActivity); micButton is ivMute, binding the "Calling…" text. */
public final class ActivityCallBinding {
    public final View root;
    public final ImageView ivProfile;
    public final TextView tvName;
    public final TextView binding;
    public final TextView durationText;
    public final ImageView ivSpeaker;
    public final ImageView ivMute;
    public final ImageView micButton;
    public final View ivEndCall;

    private ActivityCallBinding(View root) {
        this.root = root;
        this.ivProfile = root.findViewById(R.id.iv_profile);
        this.tvName = root.findViewById(R.id.tv_name);
        this.binding = root.findViewById(R.id.calling_text);
        this.durationText = root.findViewById(R.id.duration_text);
        this.ivSpeaker = root.findViewById(R.id.iv_speaker);
        // One lookup feeds both names, so ivMute and micButton are the same ImageView, and a
        // change made through either shows on that view.
        this.ivMute = this.micButton = root.findViewById(R.id.iv_mute);
        this.ivEndCall = root.findViewById(R.id.iv_end_call);
    }

    public static ActivityCallBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the returned root is detached and the caller
        // must attach it, for example with setContentView.
        return new ActivityCallBinding(inflater.inflate(R.layout.activity_call, null, false));
    }
}
