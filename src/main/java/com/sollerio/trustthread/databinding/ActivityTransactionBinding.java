/*
 * Groups the views that the transaction screen found itself into one object.
 */
package com.sollerio.trustthread.databinding;

import android.view.View;
import android.widget.TextView;

/** Binding of layout/activity_transaction, built by TransactionActivity from the views it looked up. */
public final class ActivityTransactionBinding {
    public final View root;
    public final View backButton;
    public final View transactionList;
    public final TextView walletAmount;

    public ActivityTransactionBinding(View root, View backButton, View transactionList, View walletAmount, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.transactionList = transactionList;
        // Cast here, so a view that is not a TextView throws ClassCastException, while null
        // passes.
        this.walletAmount = (TextView) walletAmount;
    }
}
