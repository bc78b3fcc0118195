// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.core.hidden.payment.handler;

public class GooglePlayIntegrityHandler {
    public interface IntegrityCallback {
    }

    public static void a(IntegrityCallback callback, Object response) {
    }

    public static void b(GooglePlayIntegrityHandler handler, Exception error) {
    }

    public static void c(GooglePlayIntegrityHandler handler) {
    }
}
