/*
 * Wraps one already inflated chat-history row and finds its photo, status, icon, name,
 * last-message texts and unread count once, so rebinding the row needs no further lookups.
 */
package com.sollerio.trustthread.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of layout/one_listener_chat_history_adapter (a ChatHistoryAdapter row). */
public final class OneListenerChatHistoryAdapterBinding {
    public final View root;
    public final ImageView profileImage, listenerStatus;
    public final View trustThreadIcon;
    /**
     * unreadMessagesCount is a TextView, so a count must be converted to a String first, because
     * setText with a plain int looks up a string resource of that id.
     */
    public final TextView listenerName, commonLastMessage, commonLastMessageTime, unreadMessagesCount;

    private OneListenerChatHistoryAdapterBinding(View root) {
        this.root = root;
        profileImage = root.findViewById(R.id.profile_image);
        listenerStatus = root.findViewById(R.id.listener_status);
        trustThreadIcon = root.findViewById(R.id.trust_thread_icon);
        listenerName = root.findViewById(R.id.listener_name);
        commonLastMessage = root.findViewById(R.id.common_last_message);
        commonLastMessageTime = root.findViewById(R.id.common_last_message_time);
        unreadMessagesCount = root.findViewById(R.id.unread_messages_count);
    }

    public static OneListenerChatHistoryAdapterBinding bind(View root) {
        return new OneListenerChatHistoryAdapterBinding(root);
    }
}
