/*
 * A dialog button handler that repeats the runtime permission request held in the given
 * PermissionResult, ignoring which button was pressed.
 */
package com.telvanex.user.ui.fratment

import android.content.DialogInterface

import com.github.florent37.runtimepermission.PermissionResult

internal class LocationPermissionAskAgainListener(private val result: PermissionResult) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        result.askAgain()
    }
}
