/*
 * A view click listener that dismisses the filter dialog it was constructed with.
 */
package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.view.View

internal class FilterDialogClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
