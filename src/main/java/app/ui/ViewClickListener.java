/*
 * One click listener class shared by several screens. kind selects a static handler, and the four
 * stored objects plus the clicked view are passed to it after casts. Kinds 0, 1 and 2 go to
 * HomeActivity's first, second and third option handlers, with three ConstraintLayouts and the
 * activity. Every other kind goes to NetBankingView.e, with its own argument types.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingView;
import com.sollerio.trustthread.activities.HomeActivity;
import com.google.android.material.card.MaterialCardView;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * These fields are typed as Object so one class can carry either argument set. The kind must
     * match what was stored, or the casts throw ClassCastException when the view is clicked.
     */
    public final Object first;
    public final Object second;
    public final ViewGroup group;
    public final Object target;

    public ViewClickListener(Object first, Object second, ViewGroup group, Object target, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.group = group;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeActivity.onFirstOptionClick((ConstraintLayout) this.first, (ConstraintLayout) this.second, (ConstraintLayout) this.group, (HomeActivity) this.target, view);
                return;
            case 1:
                HomeActivity.onSecondOptionClick((ConstraintLayout) this.first, (ConstraintLayout) this.second, (ConstraintLayout) this.group, (HomeActivity) this.target, view);
                return;
            case 2:
                HomeActivity.onThirdOptionClick((ConstraintLayout) this.first, (ConstraintLayout) this.second, (ConstraintLayout) this.group, (HomeActivity) this.target, view);
                return;
            default:
                NetBankingView.e((NetBankingView) this.first, (NetBankingView.NBPayObject) this.second, (MaterialCardView) this.group, (PaymentOption) this.target, view);
                return;
        }
    }
}
