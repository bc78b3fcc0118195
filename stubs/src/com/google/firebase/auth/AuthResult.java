// Stand-in for Firebase Auth (a sign-in service; not on Maven Central): what a successful sign-in
// task yields; the app reads the user from FirebaseAuth.getCurrentUser() instead.
package com.google.firebase.auth;

public interface AuthResult {
}
