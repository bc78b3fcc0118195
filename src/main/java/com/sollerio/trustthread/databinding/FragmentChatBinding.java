/*
 * Inflates the chat fragment's list and its progress bar and finds both once.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.sollerio.trustthread.R;

/** View binding of layout/fragment_chat (ChatFragment). */
public final class FragmentChatBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    private FragmentChatBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's layout params during inflation. The root joins parent
        // only when attachToParent is true, and parent must then be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentChatBinding(root);
    }
}
