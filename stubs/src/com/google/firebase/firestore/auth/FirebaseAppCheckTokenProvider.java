// Stand-in for Firebase Firestore (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.google.firebase.firestore.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAppCheckTokenProvider {
    public static Object c(Task<?> task) {
        return null;
    }
}
