// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.image_caching;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.INetworkChecks;

import java.util.List;

public class ImageRequestHandler {
    public static void b(ImageRequestHandler handler, ImageCachingDatabase database, ImageStoreResponse response,
            INetworkChecks checks, List<?> urls) {
    }
}
