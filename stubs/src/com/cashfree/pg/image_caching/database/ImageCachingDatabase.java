// Stand-in for the Cashfree PG SDK (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.cashfree.pg.image_caching.database;

import com.cashfree.pg.base.IAction;

import java.util.List;

public class ImageCachingDatabase {
    public static void a(ImageCachingDatabase database, String url, IAction<?> action) {
    }

    public static void c(ImageCachingDatabase database, List<?> urls, IAction<?> action) {
    }

    public static void d(ImageCachingDatabase database) {
    }
}
