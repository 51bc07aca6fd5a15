// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (firebase-config, not served).
package com.google.firebase.remoteconfig;

/** What the config instance reports about itself: the settings in force. */
public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
