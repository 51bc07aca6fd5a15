/*
 * Shows a fixed no-service screen, and backing out closes every activity in the task rather than
 * returning to the previous screen.
 */
package com.telvanex.user.ui.activity

import android.os.Bundle
import com.telvanex.user.R

class NoServiceActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_service)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        finishAffinity()
    }
}
