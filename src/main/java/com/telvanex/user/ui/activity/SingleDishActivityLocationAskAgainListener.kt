/*
 * Dialog button listener that re-requests the pending runtime permission through the held
 * PermissionResult when it is clicked.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

import com.github.florent37.runtimepermission.PermissionResult

internal class SingleDishActivityLocationAskAgainListener(private val result: PermissionResult) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, id: Int) {
        this.result.askAgain()
    }
}
