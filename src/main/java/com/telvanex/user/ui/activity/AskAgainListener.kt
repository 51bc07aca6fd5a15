/*
 * Dialog button handler that asks again for the permissions held by the wrapped permission result.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface
import com.github.florent37.runtimepermission.PermissionResult

class AskAgainListener(private val result: PermissionResult)  : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.askAgain()
    }

}
