/*
 * Wraps one already inflated transaction row and finds its icon and its status, time and amount
 * texts once.
 */
package com.sollerio.trustthread.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/** View binding of layout/transaction_details_view (a TransactionAdapter row). */
public final class TransactionDetailsViewBinding {
    public final View root;
    /**
     * The icon is an ImageView, so the caller sets it through an image or drawable, not through
     * text.
     */
    public final ImageView iconView;
    public final TextView statusText, timeText, amountText;

    private TransactionDetailsViewBinding(View root) {
        this.root = root;
        iconView = root.findViewById(R.id.icon_view);
        statusText = root.findViewById(R.id.status_text);
        timeText = root.findViewById(R.id.time_text);
        amountText = root.findViewById(R.id.amount_text);
    }

    public static TransactionDetailsViewBinding bind(View root) {
        return new TransactionDetailsViewBinding(root);
    }
}
