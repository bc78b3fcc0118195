/*
 * Inflates the favourites fragment and finds its list and the empty_image, empty_title and
 * empty_message views once. The caller decides which of them are visible.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sollerio.trustthread.R;

/**
 * View binding of layout/fragment_listeners (FavouriteListenersFragment).
 */
public final class FragmentListenersBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final ImageView emptyImage;
    public final TextView emptyTitle, emptyMessage;

    private FragmentListenersBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyImage = root.findViewById(R.id.empty_image);
        emptyTitle = root.findViewById(R.id.empty_title);
        emptyMessage = root.findViewById(R.id.empty_message);
    }

    public static FragmentListenersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params while inflating. The root is added by hand only when
        // attachToParent is true, which needs a non-null parent; otherwise it comes back detached.
        View root = inflater.inflate(R.layout.fragment_listeners, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentListenersBinding(root);
    }
}
