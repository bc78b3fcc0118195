// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.image_caching;

public interface ImageStoreResponse {
    void onComplete();
}
