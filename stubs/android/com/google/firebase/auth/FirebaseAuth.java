// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served). There is no
// Firebase sign-in service here: a Facebook credential is accepted when it is the Facebook SDK's
// current access token, and the user's profile is read from the Graph API "me" node with it.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /**
     * Held only in memory and set only by a successful sign-in, so it is null again after the
     * process restarts and nothing clears it; the real FirebaseAuth keeps the signed-in user
     * across restarts and clears it on signOut, which this stub lacks.
     */
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * Unlike the real getInstance, this does not require the default FirebaseApp to be
     * initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!FacebookAuthProvider.PROVIDER_ID.equals(credential.provider)) {
            return Tasks.forException(new IllegalArgumentException("unsupported provider " + credential.provider));
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null || !accessToken.getToken().equals(credential.token)) {
            return Tasks.forException(new IllegalArgumentException("the credential is not the current Facebook access token"));
        }
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject me, com.facebook.GraphResponse response) {
                if (response.getError() != null || me == null) {
                    source.setException(response.getError() != null ? response.getError().getException()
                            : new IllegalStateException("empty Graph API answer"));
                    return;
                }
                JSONObject picture = me.optJSONObject("picture");
                JSONObject pictureData = picture == null ? null : picture.optJSONObject("data");
                String pictureUrl = pictureData == null ? null : pictureData.optString("url", null);
                currentUser = new FirebaseUser(me.optString("name", null), me.optString("email", null),
                        pictureUrl == null ? null : Uri.parse(pictureUrl));
                source.setResult(new AuthResult());
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "name,email,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
        return source.getTask();
    }
}
