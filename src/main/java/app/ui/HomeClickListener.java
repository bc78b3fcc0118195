/*
 * A single click listener class serves two HomeActivity buttons. kind picks the handler, and the
 * activity and the clicked view are passed to a static HomeActivity method.
 */
package app.ui;

import android.view.View;

import com.sollerio.trustthread.activities.HomeActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls onWalletClick. Every other value, not just 1, goes to
        // onAccountBlockedOkClick.
        switch (this.kind) {
            case 0:
                HomeActivity.onWalletClick(this.activity, view);
                return;
            default:
                HomeActivity.onAccountBlockedOkClick(this.activity, view);
                return;
        }
    }
}
