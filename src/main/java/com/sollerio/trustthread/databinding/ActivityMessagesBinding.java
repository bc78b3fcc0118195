/*
 * Inflates the chat screen with a listener and finds its header, action buttons, message list and
 * input once, so the activity reads fields instead of repeating findViewById.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sollerio.trustthread.R;

/** View binding of layout/activity_messages (MessagesActivity). */
public final class ActivityMessagesBinding {
    public final View root;
    /**
     * The six buttons are plain Views, so any clickable view type in the layout fits; only View
     * methods are available without a cast.
     */
    public final View backButton, callButton, endChatButton, favouriteButton, reportButton, sendButton;
    public final ImageView listenerImage;
    public final TextView listenerName, onlineStatus;
    public final RecyclerView messagesRecyclerView;
    public final EditText messageInput;

    private ActivityMessagesBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.messages_back_button);
        listenerImage = root.findViewById(R.id.listener_image);
        listenerName = root.findViewById(R.id.listener_name);
        onlineStatus = root.findViewById(R.id.online_status);
        callButton = root.findViewById(R.id.call_button);
        endChatButton = root.findViewById(R.id.end_chat_button);
        favouriteButton = root.findViewById(R.id.favourite_button);
        reportButton = root.findViewById(R.id.report_button);
        // The RecyclerView gets neither a layout manager nor an adapter here, and it shows no rows
        // until the caller sets both.
        messagesRecyclerView = root.findViewById(R.id.messages_recycler_view);
        messageInput = root.findViewById(R.id.message_input);
        sendButton = root.findViewById(R.id.send_button);
    }

    public static ActivityMessagesBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the activity must attach the returned root itself.
        return new ActivityMessagesBinding(inflater.inflate(R.layout.activity_messages, null, false));
    }
}
