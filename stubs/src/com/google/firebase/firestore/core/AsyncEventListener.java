// Stand-in for Firebase Firestore (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;

public class AsyncEventListener<T> {
    public static void a(AsyncEventListener<?> listener, Object value, FirebaseFirestoreException error) {
    }
}
