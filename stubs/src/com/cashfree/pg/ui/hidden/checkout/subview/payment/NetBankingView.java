// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.card.MaterialCardView;

public class NetBankingView {
    public static class NBPayObject {
    }

    public static void e(NetBankingView view, NBPayObject payObject, MaterialCardView card, PaymentOption option, View clicked) {
    }
}
