// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

public class CFPayLaterPaymentHandler {
    public static void a(CFPayLaterPaymentHandler handler, PaymentResponse response) {
    }
}
