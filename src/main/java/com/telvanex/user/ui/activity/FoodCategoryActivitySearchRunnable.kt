package com.telvanex.user.ui.activity

import android.text.Editable

//this runnable searches for the entered keyword once it is longer than two characters
class FoodCategoryActivitySearchRunnable(private val watcher: FoodCategoryActivitySearchWatcher, private val s: Editable) : Runnable {
    override fun run() {
        // Only three or more characters search; "piz" searches, "pi" leaves the keyword unchanged.
        if (s.toString().length <= 2) return
        watcher.activity.keyword = s.toString()
        // Skips the request once the activity is closing.
        if (!watcher.activity.isFinishing)
            watcher.activity.hitApi()
    }
}
