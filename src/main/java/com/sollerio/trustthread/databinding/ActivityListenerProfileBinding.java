/*
 * Inflates the listener profile screen and resolves every view the activity fills, once, in the
 * constructor. A field is null when its id is not in the inflated layout, because findViewById
 * returns null in that case.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of layout/activity_listener_profile (ListenerProfileActivity). */
public final class ActivityListenerProfileBinding {
    public final View root;
    /**
     * Typed as plain View, so any clickable view type in the layout fits, but only View methods
     * such as setOnClickListener are available without a cast.
     */
    public final View returnImage;
    public final ImageView listenerPrfilePhoto;
    public final TextView name;
    public final TextView location;
    /**
     * Being a RatingBar, it takes the score through setRating rather than as text.
     */
    public final RatingBar ratingBar;
    public final TextView ratedByText;
    public final TextView chatCount;
    public final TextView languegeText;
    public final TextView userName;
    public final TextView aboutMe;

    private ActivityListenerProfileBinding(View root) {
        this.root = root;
        this.returnImage = root.findViewById(R.id.return_image);
        this.listenerPrfilePhoto = root.findViewById(R.id.listener_prfile_photo);
        this.name = root.findViewById(R.id.name);
        this.location = root.findViewById(R.id.location);
        this.ratingBar = root.findViewById(R.id.rating_bar);
        this.ratedByText = root.findViewById(R.id.rated_by_text);
        this.chatCount = root.findViewById(R.id.chat_count);
        this.languegeText = root.findViewById(R.id.languege_text);
        this.userName = root.findViewById(R.id.user_name);
        this.aboutMe = root.findViewById(R.id.about_me);
    }

    /**
     * Every call inflates a new view tree, and that root stays detached until the caller sets it
     * as content.
     */
    public static ActivityListenerProfileBinding inflate(LayoutInflater inflater) {
        return new ActivityListenerProfileBinding(inflater.inflate(R.layout.activity_listener_profile, null, false));
    }
}
