/*
 * Two-step promo screen that shows a splash promotion image, then an info image, then closes. The
 * Next button and a timed runnable both read and advance STATE_IMAGE, so whichever acts first
 * moves the screen on.
 */
package com.telvanex.user.ui.fratment

import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.telvanex.user.R

class PromoActivity : AppCompatActivity() {
    var im: ImageView? = null
    var bNext: Button? = null
    var mHandler: Handler? = null
    var mRunnable: Runnable? = null
    /**
     * 0 means the splash image is showing, 1 the info image; any value from 2 on means the
     * activity has been told to finish.
     */
    var STATE_IMAGE: Int = 0
    private var count: Int = 0

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_promo)

        im = findViewById(R.id.imPromo) as ImageView
        bNext = findViewById(R.id.nextButton) as Button
        im!!.setImageDrawable(getDrawable(R.drawable.splash_promotion))
        bNext?.setOnClickListener {
            if (STATE_IMAGE == 0) {
                im!!.setImageDrawable(getDrawable(R.drawable.promotion_info))


            } else if (STATE_IMAGE == 1) {
                finish()
            } else {
                finish()
            }

            // Example: the first tap shows the info image and moves 0 to 1; the second tap
            // finishes and moves it to 2.
            STATE_IMAGE++

        }

    }

    override fun onResume() {
        super.onResume()
        switchImage()
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending runnable stops the timer while paused; onResume creates a new
        // handler and starts a fresh five-second wait.
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mRunnable!!)
            mHandler = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }



    /**
     * With no taps, the run at state 0 shows the info image after 5000 ms and reposts itself, so
     * the activity finishes about 10 s after resuming.
     */
    fun switchImage() {
        mHandler = Handler()
        mRunnable = object : Runnable {
            override fun run() {
                try {
                    if (STATE_IMAGE == 0) {
                        im!!.setImageDrawable(getDrawable(R.drawable.promotion_info))
                        //for repeat after 5 seconds
                        mHandler!!.postDelayed(this, 5000)
                    } else if (STATE_IMAGE == 1) {
                       finish()
                    }
                    STATE_IMAGE++
                } catch (e: Exception) {

                }
            }// End of run method
        }
        // Start the initial runnable task by posting through the handler
        mHandler!!.postDelayed(mRunnable!!, 5000)
    }
}
