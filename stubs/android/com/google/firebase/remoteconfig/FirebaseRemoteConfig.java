// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served).
// The Remote Config service is the backend replacement: a fetch brings the values set there
// (<app.backend>/stub/remote_config), none without that setting; a key it lacks keeps the default
// read from the XML resource given to setDefaultsAsync.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static final Executor NETWORK = command -> new Thread(command, "remote-config-fetch").start();
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The instance of the default FirebaseApp (which must be initialized, as for the real one). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    /** Reads a defaults file: a defaultsMap of entry elements, each with a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String element = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(element)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(element)) {
                    value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    element = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** Asks the backend for its values on another thread; it fails when the backend can't be reached. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String backend = System.getProperty("app.backend");
        if (backend == null) {
            fetched = new HashMap<>();
            return Tasks.forResult(null);
        }
        return Tasks.call(NETWORK, () -> {
            Map<String, String> values = new HashMap<>();
            try (InputStream in = new URL(backend + "/stub/remote_config").openStream()) {
                JSONObject data = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data");
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, data.getString(key));
                }
            }
            synchronized (this) {
                fetched = values;
            }
            return null;
        });
    }

    /** Makes the last fetch's values the active ones; false when nothing new was fetched. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    /** The active value, else the default, else 0; a value that is not a number also gives 0. */
    public synchronized long getLong(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
