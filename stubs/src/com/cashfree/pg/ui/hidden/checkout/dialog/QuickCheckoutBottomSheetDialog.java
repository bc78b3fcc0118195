// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

public class QuickCheckoutBottomSheetDialog {
    public static class QuickCheckoutAdapter {
        public interface QuickCheckoutItemListener {
            void onSelect(PaymentInitiationData data);
        }
    }

    public static void d(QuickCheckoutBottomSheetDialog dialog, PaymentInitiationData data) {
    }
}
