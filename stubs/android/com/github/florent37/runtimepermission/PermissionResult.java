// Stand-in for com.github.florent37.runtimepermission.PermissionResult (florent37 runtime-permission,
// not served).
package com.github.florent37.runtimepermission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/** Outcome of one permission request: which permissions were denied, and which for good. */
public class PermissionResult {
    private final RuntimePermission runtimePermission;
    private final List<String> denied;
    private final List<String> foreverDenied;

    PermissionResult(RuntimePermission runtimePermission, List<String> denied, List<String> foreverDenied) {
        this.runtimePermission = runtimePermission;
        this.denied = denied;
        this.foreverDenied = foreverDenied;
    }

    public boolean hasDenied() {
        return !denied.isEmpty();
    }

    public boolean hasForeverDenied() {
        return !foreverDenied.isEmpty();
    }

    /** Denied this time; the system will still show its prompt again. */
    public List<String> getDenied() {
        return denied;
    }

    /** Denied with "don't ask again" (no rationale is offered any more): only the settings can grant them. */
    public List<String> getForeverDenied() {
        return foreverDenied;
    }

    /** Repeats the request, with the same callbacks. */
    public void askAgain() {
        runtimePermission.ask();
    }

    /** Opens this app's page in the system settings. */
    public void goToSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", runtimePermission.activity.getPackageName(), null));
        runtimePermission.activity.startActivity(intent);
    }
}
