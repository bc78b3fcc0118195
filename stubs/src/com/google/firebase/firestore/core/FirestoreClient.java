// Stand-in for Firebase Firestore (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FirestoreClient {
    public static void a(FirestoreClient client, AtomicBoolean flag, TaskCompletionSource<?> source, AsyncQueue queue, User user) {
    }

    public static void c(FirestoreClient client, BundleReader reader, LoadBundleTask task) {
    }

    public static void e(FirestoreClient client, List<?> values, TaskCompletionSource<?> source) {
    }

    public static Object h(Task<?> task) {
        return null;
    }

    public static void i(FirestoreClient client, String value, TaskCompletionSource<?> source) {
    }

    public static void m(String value) {
    }

    public static void q(List<?> values, FirestoreClient client) {
    }

    public static void s(FirestoreClient client, TaskCompletionSource<?> source) {
    }

    public static void u(FirestoreClient client, User user) {
    }
}
