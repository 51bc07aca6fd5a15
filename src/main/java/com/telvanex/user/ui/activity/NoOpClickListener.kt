/*
 * Click listener that ignores clicks, for views that must consume them.
 */
package com.telvanex.user.ui.activity

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // do nothing
    }
}
