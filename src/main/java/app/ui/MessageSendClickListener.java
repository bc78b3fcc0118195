/*
 * Forwards a click to MessagesActivity's send-message or send-report handler, passing the stored
 * input field, the activity and the message string captured when the listener was built.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.sollerio.trustthread.activities.MessagesActivity;

public final class MessageSendClickListener implements View.OnClickListener {
    /**
     * 0 sends a message; any other value sends a report.
     */
    public final int action;
    public final EditText input;
    public final MessagesActivity activity;
    public final String message;


    public MessageSendClickListener(EditText editText, MessagesActivity messagesActivity, String message, int action) {
        this.action = action;
        this.input = editText;
        this.activity = messagesActivity;
        // Stored once at construction, so later edits to the text field do not change this string,
        // although each handler also receives the field itself.
        this.message = message;
    }

    @Override
    public final void onClick(View object) {
        switch (this.action) {
            case 0: {
                MessagesActivity messagesActivity = this.activity;
                String message = this.message;
                MessagesActivity.onSendMessageClick(this.input, messagesActivity, message, object);
                break;
            }
            default: {
                MessagesActivity messagesActivity = this.activity;
                String message = this.message;
                MessagesActivity.onSendReportClick(this.input, messagesActivity, message, object);
            }
        }
    }
}
