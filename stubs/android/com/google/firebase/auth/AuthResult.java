// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, not served).
package com.google.firebase.auth;

/** Marks a finished sign-in; the signed-in user is read through FirebaseAuth.getCurrentUser(). */
public final class AuthResult {
    AuthResult() {
    }
}
