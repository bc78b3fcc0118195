/*
 * Forwards a click to MessagesActivity's call handler or its favourite handler, passing the stored
 * activity, the target string and the clicked view.
 */
package app.ui;

import android.view.View;

import com.sollerio.trustthread.activities.MessagesActivity;

public final class MessageActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the call handler; every other value selects the favourite handler.
     */
    public final int action;
    public final MessagesActivity activity;
    public final String target;

    /**
     * target is stored unchanged and passed as-is to whichever handler runs.
     */
    public MessageActionClickListener(MessagesActivity messagesActivity, String target, int action) {
        this.action = action;
        this.activity = messagesActivity;
        this.target = target;
    }

    @Override
    public final void onClick(View object) {
        switch (this.action) {
            case 0: {
                MessagesActivity.onCallClick(this.activity, this.target, object);
                break;
            }
            default: {
                MessagesActivity.onFavouriteClick(this.activity, this.target, object);
            }
        }
    }
}
