// Stand-in for the Cashfree PG SDK (billing; not on Maven Central): the order a checkout pays,
// as the app builds it from its server's order (order id + payment session id).
package com.cashfree.pg.core.api;

import com.cashfree.pg.base.exception.CFException;

public class CFSession {
    /**
     * Only PRODUCTION exists in this stub, while the Cashfree SDK also offers SANDBOX for test
     * orders.
     */
    public enum Environment { PRODUCTION }

    private final Environment environment;
    private final String paymentSessionID;
    private final String orderId;

    private CFSession(Environment environment, String paymentSessionID, String orderId) {
        this.environment = environment;
        this.paymentSessionID = paymentSessionID;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class CFSessionBuilder {
        private Environment environment;
        private String paymentSessionID;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            this.paymentSessionID = paymentSessionID;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /** A session needs an environment, a payment session id and an order id. */
        public CFSession build() throws CFException {
            if (environment == null) throw new CFException("environment missing");
            if (paymentSessionID == null || paymentSessionID.isEmpty()) throw new CFException("payment session id missing");
            if (orderId == null || orderId.isEmpty()) throw new CFException("order id missing");
            return new CFSession(environment, paymentSessionID, orderId);
        }
    }
}
