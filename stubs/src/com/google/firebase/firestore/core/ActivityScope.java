// Stand-in for Firebase Firestore (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.google.firebase.firestore.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public class ActivityScope {
    public static void a(FragmentActivity activity, Runnable callback) {
    }

    public static void b(Activity activity, Runnable callback) {
    }
}
