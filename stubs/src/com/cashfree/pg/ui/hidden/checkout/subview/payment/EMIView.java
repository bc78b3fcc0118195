// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public class EMIView {
    public static void a(EMIView view, View clicked) {
    }
}
