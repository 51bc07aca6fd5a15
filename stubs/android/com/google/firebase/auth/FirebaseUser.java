// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served).
package com.google.firebase.auth;

import android.net.Uri;

/** The signed-in user's profile, as the sign-in provider reported it. */
public class FirebaseUser {
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    FirebaseUser(String displayName, String email, Uri photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
