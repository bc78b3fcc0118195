// Stand-in for Firebase Auth (a sign-in service; not on Maven Central): the Google id token a
// sign-in presents.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
