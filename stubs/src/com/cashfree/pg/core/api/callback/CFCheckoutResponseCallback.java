// Stand-in for the Cashfree PG SDK (billing; not on Maven Central): the app's checkout result
// callback, registered with CFPaymentGatewayService.setCheckoutCallback.
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {
    void onPaymentVerify(String orderId);

    void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderId);
}
