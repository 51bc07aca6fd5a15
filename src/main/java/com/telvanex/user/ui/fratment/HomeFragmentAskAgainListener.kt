/*
 * Dialog button handler that re-runs the runtime permission request held by the given
 * PermissionResult.
 */
package com.telvanex.user.ui.fratment

import android.content.DialogInterface

import com.github.florent37.runtimepermission.PermissionResult

class HomeFragmentAskAgainListener(private val e: PermissionResult) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        e.askAgain()
    }
}
