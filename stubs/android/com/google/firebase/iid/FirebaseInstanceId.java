// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid). The served client gets its token from
// Firebase's servers through Google Play services, which this setup has not; here the instance id's token is the
// one the FirebaseMessaging stand-in makes on the device, so both calls give the app the same token.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    /** The instance of the default FirebaseApp (which must be initialized, as for the real one). */
    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return FirebaseMessaging.getInstance().getToken().continueWith(task -> {
            final String token = task.getResult();
            return new InstanceIdResult() {
                @Override
                public String getId() {
                    return token.substring(0, 11);
                }

                @Override
                public String getToken() {
                    return token;
                }
            };
        });
    }
}
