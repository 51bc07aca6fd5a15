/*
 * Dialog button listener that asks the wrapped PermissionResult to request its runtime permissions
 * again when the button is clicked.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface
import com.github.florent37.runtimepermission.PermissionResult

class StoragePermissionAskAgainListener(private val result: PermissionResult) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.askAgain()
    }
}
