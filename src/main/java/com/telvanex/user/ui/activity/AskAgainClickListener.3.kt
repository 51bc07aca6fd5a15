/*
 * Dialog button handler that, when clicked, asks for the runtime permission again through the
 * PermissionResult it was given.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface

import com.github.florent37.runtimepermission.PermissionResult

internal class AskAgainClickListener(private val result: PermissionResult) :DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
            result.askAgain()
    }

}
