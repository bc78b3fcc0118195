/*
 * Wraps one already inflated row of a listener list and finds its views once, so whoever holds
 * this object can rebind the row's data without repeating the lookups.
 */
package com.sollerio.trustthread.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of layout/detailed_listener_adapter (a DetailedListenersAdapter row). */
public final class DetailedListenerAdapterBinding {
    public final View root;
    public final ImageView profileImage, listenerStatus;
    public final TextView listenerName, listenerGenderAge, listenerRatedBy, listenerDescription, providedServices,
            chatingExperience;
    public final RatingBar ratingBar;
    /**
     * The chat and voice call buttons are separate views from call_btn and voice_call_btn, and the
     * caller attaches their click listeners.
     */
    public final View callBtn, voiceCallBtn;

    private DetailedListenerAdapterBinding(View root) {
        this.root = root;
        profileImage = root.findViewById(R.id.profile_image);
        listenerStatus = root.findViewById(R.id.listener_status);
        listenerName = root.findViewById(R.id.listener_name);
        listenerGenderAge = root.findViewById(R.id.listener_gender_age);
        listenerRatedBy = root.findViewById(R.id.listener_rated_by);
        listenerDescription = root.findViewById(R.id.listener_description);
        providedServices = root.findViewById(R.id.provided_services);
        chatingExperience = root.findViewById(R.id.chating_experience);
        ratingBar = root.findViewById(R.id.rating_bar);
        callBtn = root.findViewById(R.id.call_btn);
        voiceCallBtn = root.findViewById(R.id.voice_call_btn);
    }

    /**
     * bind does not inflate anything. Each call runs a new set of lookups on the given row, so it
     * is cheapest when called once per created row rather than on every rebind.
     */
    public static DetailedListenerAdapterBinding bind(View root) {
        return new DetailedListenerAdapterBinding(root);
    }
}
