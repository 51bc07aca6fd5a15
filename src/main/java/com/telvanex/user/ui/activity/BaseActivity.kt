/*
 * Shared base for activities. It owns one lazily built progress dialog: showProgress creates it
 * once and reuses it, and hideProgress closes it. It also has helpers that dim or undim a view
 * group through its overlay and that show error or toast messages. Whether the progress text is
 * visible is fixed on the first showProgress call, because later calls only re-apply the window
 * settings and show the dialog again.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.telvanex.user.R
import com.telvanex.user.util.showErrorMessage

open class BaseActivity : AppCompatActivity() {
    /**
     * Null until the first showProgress call, then kept and reused for the activity's lifetime.
     */
    private var mDialog: Dialog? = null

    companion object {
        lateinit var baseActivity: BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // The companion reference is assigned only in this persistable-state overload of onCreate.
        baseActivity = this
    }

    fun showProgress(isShow: Boolean, center: Int) {
        if (mDialog == null) {
            mDialog = Dialog(this)
            mDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog!!.setContentView(R.layout.prograss_bar_dialog)
            val mprograssBar = mDialog!!.findViewById(R.id.progress_bar) as ProgressBar
            val progressText = mDialog!!.findViewById(R.id.progress_text) as TextView
            mprograssBar.visibility = View.VISIBLE
            if (isShow) {
                progressText.visibility = View.VISIBLE
            } else {
                progressText.visibility = View.GONE
            }
            mprograssBar.isIndeterminate = true
            mDialog!!.setCancelable(false)
            mDialog!!.setCanceledOnTouchOutside(false)
        }

        // Re-applied on every call. It sets a transparent background, the caller's gravity OR'd
        // with CENTER, and the dim-behind flag with a dim amount of zero, so nothing behind the
        // dialog is darkened.
        if (mDialog!!.window != null) {
            mDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            mDialog!!.window!!.clearFlags(0)
            val wlp = mDialog!!.window!!.attributes
            wlp.gravity = center or Gravity.CENTER
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.0f
            mDialog!!.window!!.attributes = wlp
        }

        // Showing is skipped once the activity is finishing, and a failure from show is caught and
        // printed rather than rethrown.
        if (!isFinishing) {
            if (!mDialog!!.isShowing) {
                try {
                    mDialog!!.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    fun hideProgress() {
        // cancel() also fires any cancel listener; once the activity is finishing the dialog is only dismissed.
        if (!isFinishing) {
            if (mDialog != null) {
                if (mDialog!!.isShowing)
                    mDialog!!.cancel()
            }
        } else if (!isDestroyed) {
            mDialog?.dismiss()
        }
    }

    /**
     * Cover whatever is inside the given parent with a dimming color (like a dialog/bottomSheet).
     */
    open fun applyDim(parent: ViewGroup, dimAmount: Float) {
        val dim = ColorDrawable(Color.BLACK)
        // The bounds come from the parent's current size, so a parent that has not been laid out
        // yet gets a zero-size overlay.
        dim.setBounds(0, 0, parent.width, parent.height)
        // dimAmount is a fraction from 0 to 1; for example, 0.5 gives an alpha of (255 *
        // 0.5).toInt() = 127.
        dim.alpha = (255 * dimAmount).toInt()
        val overlay = parent.overlay
        overlay.add(dim)
    }

    /**
     * Clear the dimming color that's covering whatever is inside the given parent (like a dialog/bottomSheet).
     */
    open fun clearDim(parent: ViewGroup) {
        val overlay = parent.overlay
        // Removes every drawable on the parent's overlay, not only those added by applyDim.
        overlay.clear()
    }

    fun showMessage(message: String) {
        // Delegates to the showErrorMessage util, with this activity as the context.
        showErrorMessage(message, this)
    }

    fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
