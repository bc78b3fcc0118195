// Stand-in for Firebase Auth (a sign-in service; not on Maven Central): turns the Google account's
// id token into a credential for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is dropped in this stub, while Firebase keeps both tokens in the
        // credential.
        return new AuthCredential(idToken);
    }
}
