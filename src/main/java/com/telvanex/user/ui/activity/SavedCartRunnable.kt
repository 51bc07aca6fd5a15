/*
 * Replaces the activity's cart list with a fresh copy of the observed items and re-renders it.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.data.db.entities.CartData

import java.util.ArrayList

class SavedCartRunnable(private val observer: CartObserver, private val savedList: List<CartData>?) :
	Runnable {
	override fun run() {
		// A null or empty list still resets mCartList to a new empty list and calls viewCartList,
		// so the screen always shows the current state.
		if(savedList != null && savedList.isNotEmpty()) {
			observer.activity.mCartList = ArrayList()
			observer.activity.mCartList.addAll(savedList)
			observer.activity.viewCartList(observer.activity.mCartList)
		} else {
			observer.activity.mCartList = ArrayList()
			observer.activity.viewCartList(observer.activity.mCartList)
		}
	}

}
