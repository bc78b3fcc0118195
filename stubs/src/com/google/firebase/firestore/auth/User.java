// Stand-in for Firebase Firestore (not on Maven Central): a library-internal declaration the
// tree's kept library branches name; only the members they call, no behaviour.
package com.google.firebase.firestore.auth;

public class User {
}
