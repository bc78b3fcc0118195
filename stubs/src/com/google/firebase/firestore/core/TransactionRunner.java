// Stand-in for Firebase Firestore (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class TransactionRunner {
    public static void a(TransactionRunner runner, Transaction transaction, Task<?> task) {
    }

    public static void b(TransactionRunner runner) {
    }

    public static void c(TransactionRunner runner, Task<?> first, Task<?> second) {
    }
}
