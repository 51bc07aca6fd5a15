package com.telvanex.user.ui.activity

import android.content.DialogInterface
import com.github.florent37.runtimepermission.PermissionResult

// Called interface to ask for the permission again
class FoodCategoryActivityPermissionAskAgainListener(private val result: PermissionResult) : DialogInterface.OnClickListener {

    /**
     * Runs the runtime permission request again for the same permissions.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        result.askAgain()
    }
}
