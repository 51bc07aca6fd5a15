package com.telvanex.user.ui.activity

import android.text.Editable
import android.text.TextWatcher

//this class gets called everytime the text is changed in search box and runs the runnable
class FoodCategoryActivitySearchWatcher(val activity: FoodCategoryActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Runs at once when already on the UI thread; every edit past two characters sends a
        // request.
        activity.runOnUiThread(FoodCategoryActivitySearchRunnable(this, s))
    }
}
