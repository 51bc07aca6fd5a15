/*
 * Callbacks for a host that adds Fragments by instance and tag or by Int id. It also handles
 * logout, order accept or reject messages, image loading and token results.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import androidx.fragment.app.Fragment

interface HomeActivityListener {

    fun onStarted()

    fun onFailure(message: String)

    fun onLogOut()

    fun onAddFragment(fragment: Fragment, tag: String)

    /**
     * This is the only member with a default, empty body. Implementers may leave it out, and a
     * call then does nothing.
     */
    fun showPromo() {

    }

    fun onAddByID(id: Int)

    fun onAddComment(dish_id: String, restaurant_id: String)

fun onAcceptOrder(message: String)
    fun onRejectOrder(message: String)
    fun onLoadImage(image: String, imageView: ImageView)
    fun onSuccessToken(message : String)

    fun onLOgoutSuccess()

}
