// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth, not served).
package com.google.firebase.auth;

/** A sign-in provider's token, handed to FirebaseAuth.signInWithCredential. */
public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
