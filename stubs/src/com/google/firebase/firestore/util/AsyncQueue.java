// Stand-in for Firebase Firestore (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public class AsyncQueue {
    public static void b(Runnable task, Throwable[] failure, Semaphore done) {
    }

    public static void c(Callable<?> task, Executor executor, TaskCompletionSource<?> source) {
    }
}
