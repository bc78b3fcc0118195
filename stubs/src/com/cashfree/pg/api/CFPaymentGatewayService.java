// Stand-in for the Cashfree PG SDK's CFPaymentGatewayService (billing; not on Maven Central).
// doPayment opens no real checkout: the "checkout screen" ends at once, and its result reaches the
// registered CFCheckoutResponseCallback later on the main thread, as the SDK's would. It answers
// UNPAID (onPaymentFailure) for every order, unless a test has called markPaidForTest(orderId) for
// that order (then onPaymentVerify, and the backend stand-in has the order paid too). Nothing else
// can mark an order paid.
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import backend.BackendServer;

import com.cashfree.pg.base.exception.CFException;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;

import java.util.HashSet;
import java.util.Set;

public class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();
    private static final Set<String> paidOrders = new HashSet<>();

    private CFCheckoutResponseCallback callback;

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }

    /** Test-only: the checkout of this order will report it paid, as Cashfree tells the backend. */
    public static synchronized void markPaidForTest(String orderId) {
        paidOrders.add(orderId);
        BackendServer backend = BackendServer.getCurrent();
        if (backend != null) backend.markOrderPaid(orderId);
    }

    private static synchronized boolean isPaid(String orderId) {
        return paidOrders.contains(orderId);
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        if (callback == null) throw new CFException("callback missing");
        this.callback = callback;
    }

    /**
     * The context and the payment's theme go unused in this stub, while the Cashfree SDK uses the
     * context to open its checkout screen.
     */
    public void doPayment(Context context, CFWebCheckoutPayment payment) throws CFException {
        if (callback == null) throw new CFException("checkout callback not set");
        String orderId = payment.getSession().getOrderId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isPaid(orderId)) {
                callback.onPaymentVerify(orderId);
            } else {
                callback.onPaymentFailure(new CFErrorResponse("payment not completed"), orderId);
            }
        });
    }
}
