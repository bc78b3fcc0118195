/*
 * Routes a click on a dialog button to one of four static handlers on MessagesActivity, chosen by
 * an action number fixed at construction. Each handler receives the dialog, the activity and the
 * clicked view.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.sollerio.trustthread.activities.MessagesActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * 0 ends the chat, 1 acknowledges that calls are not supported and 2 submits a review; any
     * other value acknowledges a busy call.
     */
    public final int action;
    public final Dialog dialog;
    public final MessagesActivity activity;

    public DialogButtonClickListener(Dialog dialog, MessagesActivity messagesActivity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = messagesActivity;
    }

    /**
     * Shortcut with the arguments in a different order that always builds the action 1 listener.
     */
    public DialogButtonClickListener(MessagesActivity messagesActivity, Dialog dialog) {
        this.action = 1;
        this.activity = messagesActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View object) {
        switch (this.action) {
            case 0: {
                MessagesActivity.onEndChatConfirmClick(this.dialog, this.activity, object);
                break;
            }
            case 1: {
                MessagesActivity messagesActivity = this.activity;
                MessagesActivity.onCallNotSupportedOkClick(this.dialog, messagesActivity, object);
                break;
            }
            case 2: {
                MessagesActivity.onSubmitReviewClick(this.dialog, this.activity, object);
                break;
            }
            // Reached by every action other than 0, 1 and 2.
            default: {
                MessagesActivity.onCallBusyOkClick(this.dialog, this.activity, object);
            }
        }
    }
}
