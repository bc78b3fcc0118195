// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;

public class CashfreeNativeCheckoutActivity {
    public static void n(CashfreeNativeCheckoutActivity activity, QuickCheckout quickCheckout, OrderDetails details) {
    }
}
