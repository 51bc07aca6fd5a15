/*
 * A single shared observer of User values from lifecycle-aware data.
 */
package com.telvanex.user.ui.activity

import androidx.lifecycle.Observer
import com.telvanex.user.data.db.entities.User

object CheckUserStatusObserver : Observer<User> {
    override fun onChanged(t: User?) {
    }
}
