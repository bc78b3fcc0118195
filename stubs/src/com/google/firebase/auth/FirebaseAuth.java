// Stand-in for Firebase Auth (a sign-in service; not on Maven Central). signInWithCredential
// signs in with a Google credential and makes the current user from the account the id token
// names: a Google id token is a JWT (header.payload.signature, base64url), and the user's email,
// display name and photo are its payload claims "email", "name" and "picture". The signature is
// not checked (there is no Google key here), so a test signs in by handing the app an account
// whose id token is such a JWT. A token that is not one fails the task.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    /**
     * No FirebaseApp has to be initialised here, while Firebase's getInstance throws
     * IllegalStateException without one.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * The task succeeds once the user is signed in (the app reads it through getCurrentUser()).
     * Its type is the raw Task because the app registers an OnCompleteListener<Any> on it
     * (ActionDispatcher).
     */
    public Task signInWithCredential(AuthCredential credential) {
        JSONObject claims;
        try {
            String[] parts = credential.idToken.split("\\.");
            if (parts.length != 3) throw new IllegalArgumentException("not a JWT");
            claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed: " + e.getMessage()));
        }
        String picture = claims.optString("picture", null);
        FirebaseUser user = new FirebaseUser(claims.optString("email", null), claims.optString("name", null),
                picture == null ? null : Uri.parse(picture));
        synchronized (this) {
            currentUser = user;
        }
        // The task's result is null here, whereas Firebase's task yields an AuthResult holding the
        // signed-in user.
        return Tasks.forResult(null);
    }
}
