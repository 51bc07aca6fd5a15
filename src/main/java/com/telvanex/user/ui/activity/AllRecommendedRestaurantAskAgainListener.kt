/*
 * Dialog button handler that repeats the pending runtime permission request through the held
 * PermissionResult, ignoring which button fired.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

import com.github.florent37.runtimepermission.PermissionResult

class AllRecommendedRestaurantAskAgainListener(private val result: PermissionResult) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.askAgain()
    }
}
