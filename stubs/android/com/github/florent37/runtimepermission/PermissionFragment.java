// Stand-in for the headless fragment of florent37 runtime-permission (not served) that receives the
// system's answer to a permission request.
package com.github.florent37.runtimepermission;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class PermissionFragment extends Fragment {
    static final String TAG = "runtime_permission_fragment";
    private static final int REQUEST_CODE = 23;

    private RuntimePermission request;
    private String[] permissions;

    void setRequest(RuntimePermission request, String[] permissions) {
        this.request = request;
        this.permissions = permissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (request == null) {
            // Recreated after a configuration change: the request it served is gone.
            removeSelf();
        } else {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        removeSelf();
        if (request != null) {
            request.onAnswered();
        }
    }

    private void removeSelf() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
