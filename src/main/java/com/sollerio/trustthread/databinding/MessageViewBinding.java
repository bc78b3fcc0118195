/*
 * Wraps one chat row view and finds its message text once; any row layout that has a message_text
 * id can use it.
 */
package com.sollerio.trustthread.databinding;

import android.view.View;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of the chat rows layout/user_message_view, recieved_message_view and other_message_view. */
public final class MessageViewBinding {
    public final View root;
    public final TextView messageText;

    private MessageViewBinding(View root) {
        this.root = root;
        messageText = root.findViewById(R.id.message_text);
    }

    public static MessageViewBinding bind(View root) {
        return new MessageViewBinding(root);
    }
}
