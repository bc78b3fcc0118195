/*
 * Single click listener type for the messages screen that forwards the clicked view to one of
 * three static handlers on MessagesActivity, chosen by kind: 0 goes back, 1 ends the chat, and any
 * other value reports.
 */
package app.ui;

import android.view.View;

import com.sollerio.trustthread.activities.MessagesActivity;

public final class MessagesClickListener implements View.OnClickListener {
    public final int kind;
    public final MessagesActivity activity;

    public MessagesClickListener(MessagesActivity messagesActivity, int kind) {
        this.kind = kind;
        this.activity = messagesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MessagesActivity.onBackClick(this.activity, view);
                break;
            case 1:
                MessagesActivity.onEndChatClick(this.activity, view);
                break;
            default:
                // Any kind other than 0 or 1, including negatives, ends up in the report handler.
                MessagesActivity.onReportClick(this.activity, view);
                break;
        }
    }
}
