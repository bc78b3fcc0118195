/*
 * Inflates the main fragment's layout and finds once its user header, wallet text, progress bar
 * and navigation rows, so the fragment reads fields instead of searching the tree.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of layout/fragment_main (MainFragment). */
public final class FragmentMainBinding {
    public final View root;
    public final View userLayout, phoneLayout;
    public final ImageView profileImage;
    public final TextView nameText, walletText;
    public final ProgressBar progressBar;
    /**
     * Plain Views, so only View methods such as setOnClickListener or setVisibility can be used on
     * them without a cast.
     */
    public final View homeButton, chatLayout, favouritesLayout, clientsLayout, counsellorsLayout, profileTypeLayout;

    private FragmentMainBinding(View root) {
        this.root = root;
        userLayout = root.findViewById(R.id.user_layout);
        phoneLayout = root.findViewById(R.id.phone_layout);
        profileImage = root.findViewById(R.id.profile_image);
        nameText = root.findViewById(R.id.name_text);
        walletText = root.findViewById(R.id.wallet_text);
        progressBar = root.findViewById(R.id.progress_bar);
        homeButton = root.findViewById(R.id.home_button);
        chatLayout = root.findViewById(R.id.chat_layout);
        favouritesLayout = root.findViewById(R.id.favourites_layout);
        clientsLayout = root.findViewById(R.id.clients_layout);
        counsellorsLayout = root.findViewById(R.id.counsellors_layout);
        profileTypeLayout = root.findViewById(R.id.profile_type_layout);
    }

    /**
     * No container is passed, unlike the chat and listeners bindings, so root gets no layout
     * params from a parent and comes back detached.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return new FragmentMainBinding(inflater.inflate(R.layout.fragment_main, null, false));
    }
}
