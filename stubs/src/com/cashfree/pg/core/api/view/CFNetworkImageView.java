// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.core.api.view;

public class CFNetworkImageView {
    public static void a(CFNetworkImageView view) {
    }

    public static void b(CFNetworkImageView view, byte[] image) {
    }
}
