/*
 * Base for fragments that forwards message and progress calls to the hosting BaseActivity and
 * exposes the static activity instances and the application object.
 */
package com.telvanex.user.ui.fratment

import androidx.fragment.app.Fragment

import com.telvanex.user.AppApplication
import com.telvanex.user.ui.activity.BaseActivity
import com.telvanex.user.ui.activity.HomeActivity

open class BaseFragment : Fragment() {

    /**
     * The cast throws if the fragment is detached or is hosted by an activity that is not a
     * BaseActivity.
     */
    fun showMessage(message: String) {
        (context as BaseActivity).showMessage(message)
    }

    fun showToastMessage(message: String) {
        (context as BaseActivity).showToastMessage(message)
    }

    /**
     * Unlike the message helpers, the progress calls catch any exception and only print its stack
     * trace.
     */
    fun showProgress(isShow: Boolean, center: Int) {
        try {
            (context as BaseActivity).showProgress(isShow, center)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideProgress() {
        try {
            (context as BaseActivity).hideProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getActivityIndtance(): BaseActivity? {
        return BaseActivity.baseActivity
    }

    fun getHomeInstance(): HomeActivity {
        // Throws NullPointerException when the static homeActivity field is null.
        return HomeActivity.homeActivity!!
    }

    fun getApplication(): AppApplication {
        return requireActivity().application as AppApplication
    }
}
