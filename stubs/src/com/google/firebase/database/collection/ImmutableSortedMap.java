// Stand-in for firebase-database-collection (not on Maven Central): only the members the tree's
// kept library branch calls, no behaviour.
package com.google.firebase.database.collection;

public class ImmutableSortedMap {
    public static class Builder {
        public interface KeyTranslator<C, D> {
            D translate(C key);
        }

        public static Object a(Object key) {
            return null;
        }
    }
}
