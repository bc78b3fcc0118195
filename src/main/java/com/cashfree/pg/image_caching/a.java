/*
 * Holds four untyped references and replays them into one of two static calls, depending on which
 * interface it is invoked through. Through onAction they are cast to the image handler, caching
 * database, store response and network checks, and the delivered List is passed last. Through
 * onValue they are cast to client, flag, completion source and queue, and the delivered User is
 * passed last.
 */
package com.cashfree.pg.image_caching;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.INetworkChecks;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Listener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared callback: runs the image cache step as an IAction and forwards
 * Firestore user changes as a Listener.
 */
public final class a implements IAction, Listener {
    /**
     * What each slot holds depends on the interface used, so an instance built for onAction throws
     * ClassCastException if called through onValue, and the reverse.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public a(Object first, Object second, Object third, Object fourth) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = fourth;
    }

    @Override
    public void onAction(Object result) {
        // The value given to onAction must be a List (raw type); any other object fails the cast
        // before the call is made.
        ImageRequestHandler.b(
                (ImageRequestHandler) this.a,
                (ImageCachingDatabase) this.b,
                (ImageStoreResponse) this.c,
                (INetworkChecks) this.d,
                (List) result);
    }

    @Override
    public void onValue(Object value) {
        FirestoreClient.a((FirestoreClient) this.a, (AtomicBoolean) this.b, (TaskCompletionSource) this.c, (AsyncQueue) this.d, (User) value);
    }
}
