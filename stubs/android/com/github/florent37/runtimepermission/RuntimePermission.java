// Stand-in for com.github.florent37.runtimepermission.RuntimePermission (florent37 runtime-permission,
// not served).
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One request for a set of permissions. ask() calls the accepted callback at once when all are
 * granted; otherwise a headless fragment asks the system, and the answer goes to the accepted or
 * the declined callback.
 */
public class RuntimePermission {
    public interface Callback {
        void onResult(PermissionResult result);
    }

    final FragmentActivity activity;
    private final List<String> permissions;
    private Callback acceptedCallback;
    private Callback declinedCallback;

    public RuntimePermission(FragmentActivity activity, String... permissions) {
        this.activity = activity;
        this.permissions = Arrays.asList(permissions);
    }

    public RuntimePermission onAccepted(Callback callback) {
        acceptedCallback = callback;
        return this;
    }

    public RuntimePermission onDeclined(Callback callback) {
        declinedCallback = callback;
        return this;
    }

    public RuntimePermission ask() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            deliver(acceptedCallback, new PermissionResult(this, missing, missing));
        } else {
            PermissionFragment fragment = new PermissionFragment();
            fragment.setRequest(this, missing.toArray(new String[0]));
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
        }
        return this;
    }

    /** Called once the system has answered: sorts the permissions by their state now. */
    void onAnswered() {
        List<String> denied = new ArrayList<>();
        List<String> foreverDenied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                denied.add(permission);
            } else {
                foreverDenied.add(permission);
            }
        }
        PermissionResult result = new PermissionResult(this, denied, foreverDenied);
        deliver(denied.isEmpty() && foreverDenied.isEmpty() ? acceptedCallback : declinedCallback, result);
    }

    private static void deliver(Callback callback, PermissionResult result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
