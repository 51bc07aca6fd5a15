/*
 * Dialog button listener that, when clicked, asks the runtime permission library to request the
 * permissions in its stored result again.
 */
package com.telvanex.user.ui.activity

import android.content.DialogInterface
import com.github.florent37.runtimepermission.PermissionResult

class AskAgainClickListener(private val result: PermissionResult) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.askAgain()
    }
}
