/*
 * Click listener that dismisses the dialog passed in when any attached view is clicked.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View

internal class SingleDishActivityForceAddDismissListener(private val thisApply: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.thisApply.dismiss()
    }
}
