/*
 * Single no-argument callback for a click on a pager's image view.
 */
package com.telvanex.user.ui.listener

interface OnPagerItemListener {
    fun onImageViewClick()
}
