// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging). The served client
// gets its token from Google Play services, which this setup has not; here the token is one made on the
// device: a random id, made once and kept in the app's preferences until the app's data is cleared.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final SharedPreferences store;

    private FirebaseMessaging(Context context) {
        store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /** The instance of the default FirebaseApp (which must be initialized, as for the real one). */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
