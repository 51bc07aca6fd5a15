/*
 * Builds one ViewPager page per RestaurantWise entry, showing the restaurant's image, name, phone
 * and address, with buttons to call the restaurant or a call center. The host passes in data
 * through updateList, which replaces the backing list and makes the pager rebuild every page. The
 * restaurant call button passes the number to the LiveTrackingListener, or sends it a failure
 * message when there is no number. The call-center button opens a modal dialog with three rows,
 * and each row dials the text it shows through callFromUtil. Each page's root view must be a
 * CardView, because destroyItem and isViewFromObject cast to it.
 */
package com.telvanex.user.ui.adapter

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.history.RestaurantWise
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.util.callFromUtil

import kotlinx.android.synthetic.main.item_restaurants.view.*

class RestaurantDetailAdapter(
    val mContext: Context,
    private val listener: LiveTrackingListener
) : PagerAdapter() {

    // Backing list for the pages; it stays empty, and getCount returns 0, until updateList is
    // called.
    private var mDataLIst: ArrayList<RestaurantWise>

    init {
        mDataLIst = ArrayList()
    }

    // The pager removes the page's CardView root here, pairing with the addView done at the end of
    // instantiateItem.
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) =
        (collection as ViewPager).removeView(view as CardView)

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // The view is inflated with attachToRoot false because instantiateItem adds it to the
        // pager itself just before returning it.
        var layoutView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_restaurants, collection, false)

        // The position must be below the list size, or get throws.
        var loopPos = mDataLIst.get(position)

        // Every entry must have a non-null restaurant_id, since it is dereferenced with !! here
        // and below. A null or empty image URL loads the bundled restaurant drawable instead.
        if (loopPos.restaurant_id!!.image != null && !loopPos.restaurant_id!!.image!!.isEmpty()) {
            // Any exception from the image load is printed and swallowed, so the page is still
            // built without an image.
            try {
                Glide.with(mContext).load(loopPos.restaurant_id!!.image)
                    .placeholder(
                        R.drawable.restaurant
                    ).override(layoutView.iv_image.width, layoutView.iv_image.getHeight()).into(layoutView.iv_image)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                Glide.with(mContext).load(
                    R.drawable.restaurant
                )
                    .placeholder(
                        R.drawable.restaurant
                    ).override(layoutView.iv_image.width, layoutView.iv_image.getHeight()).into(layoutView.iv_image)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The number is shown with a space between country code and mobile. For example, "+1" and
        // "5550100" display as "+1 5550100".
        layoutView.tv_mobile_number.setText(loopPos.restaurant_id!!.country_code + " " + loopPos.restaurant_id!!.mobile)
        layoutView.tvName.setText(loopPos.restaurant_id!!.restaurant_name.toString())

        // When the address is null or empty, the layout's default text is left as it is.
        if (loopPos.restaurant_id!!.address != null && !loopPos.restaurant_id!!.address!!.isEmpty()) {
            layoutView.tv_restaurant_address.setText(loopPos.restaurant_id!!.address.toString())
        }

        // The entry is stored as the button's tag so the click handler reads the entry back from
        // the clicked view.
        layoutView.ll_call_restaurant.tag = loopPos

        layoutView.ll_call_restaurant.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val holder = v!!.tag as RestaurantWise

                // Only mobile is checked. The dialed string joins country code and mobile with no
                // space, for example "+15550100".
                if (holder.restaurant_id != null && holder.restaurant_id!!.mobile != null && !holder.restaurant_id!!.mobile!!.isEmpty()) {
                    listener.callFunction(holder.restaurant_id!!.country_code + holder.restaurant_id!!.mobile)

                } else {
                    // With no mobile number, the listener gets a localized message instead of a
                    // call.
                    listener.onFailure(mContext.getString(R.string.driver_number_not_available))
                }

            }
        })

        layoutView.ll_call_center.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each click builds and shows a new dialog.
                callcenterDialog()
            }
        })

        (collection as ViewPager).addView(layoutView)
        return layoutView
    }

    override fun getItemPosition(viewObject: Any): Int {
        // Returning POSITION_NONE makes the pager destroy and recreate every page on
        // notifyDataSetChanged, so refreshed entries are shown even when the count does not
        // change.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        // Pages are matched by identity with the view returned from instantiateItem.
        return view === viewObject as CardView
    }

    override fun getCount(): Int {
        return mDataLIst.size
    }

    fun updateList(updatedList: ArrayList<RestaurantWise>) {
        // The adapter keeps the caller's list object itself, so later changes the caller makes to
        // it reach the adapter without another call.
        mDataLIst = updatedList
        notifyDataSetChanged()
    }

    private fun callcenterDialog() {

        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_call_center)
        // The window is given a transparent background, centered, and the content behind it is
        // dimmed at 0.2.
        if (dialog!!.getWindow() != null) {
            dialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.getWindow()!!.clearFlags(0)
            val window = dialog!!.getWindow()
            window!!.getAttributes()
            val lp = window!!.getAttributes()
            lp.gravity = Gravity.CENTER
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.2f
            window!!.setAttributes(lp)
        }

        // Back presses and outside touches do not close the dialog. Only the close view set up
        // below dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Highlight the touched row for a second, then restore the white background
        dialog.findViewById<LinearLayout>(R.id.ll_phone_one).setOnTouchListener(object :
            View.OnTouchListener {
            // Each touch event turns the row gray and schedules a reset to white 1000 ms later.
            // Returning false leaves the event unconsumed, so the row's click listener still
            // fires.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                dialog.findViewById<LinearLayout>(R.id.ll_phone_one).setBackgroundColor(
                    mContext.getResources().getColor(R.color.text_color_light_gray)
                )

                // The Handler is tied to the looper of the thread handling the touch, so the reset
                // runs on that same thread.
                Handler().postDelayed({
                    dialog.findViewById<LinearLayout>(R.id.ll_phone_one).setBackgroundColor(
                        mContext.getResources().getColor(R.color.white)
                    )
                }, 1000)
                return false
            }
        })

        dialog.findViewById<LinearLayout>(R.id.ll_phone_two).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                dialog.findViewById<LinearLayout>(R.id.ll_phone_two).setBackgroundColor(
                    mContext.getResources().getColor(R.color.text_color_light_gray)
                )

                Handler().postDelayed({
                    dialog.findViewById<LinearLayout>(R.id.ll_phone_two).setBackgroundColor(
                        mContext.getResources().getColor(R.color.white)
                    )
                }, 1000)
                return false
            }
        })

        dialog.findViewById<LinearLayout>(R.id.ll_phone_three).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                dialog.findViewById<LinearLayout>(R.id.ll_phone_three).setBackgroundColor(
                    mContext.getResources().getColor(R.color.text_color_light_gray)
                )

                Handler().postDelayed({
                    dialog.findViewById<LinearLayout>(R.id.ll_phone_three).setBackgroundColor(
                        mContext.getResources().getColor(R.color.white)
                    )
                }, 1000)
                return false
            }
        })

        dialog.findViewById<LinearLayout>(R.id.ll_phone_one)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The number dialed is whatever text the row shows, read at click time.
                    callFromUtil(
                        mContext,
                        dialog.findViewById<TextView>(R.id.tv_phone_one).getText().toString()
                    )
                }
            })

        dialog.findViewById<LinearLayout>(R.id.ll_phone_two)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    callFromUtil(
                        mContext,
                        dialog.findViewById<TextView>(R.id.tv_phone_two).getText().toString()
                    )
                }
            })

        dialog.findViewById<LinearLayout>(R.id.ll_phone_three)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    callFromUtil(
                        mContext,
                        dialog.findViewById<TextView>(R.id.tv_phone_three).getText().toString()
                    )
                }
            })

        dialog.findViewById<TextView>(R.id.iv_close_call_center)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }
            })

        // The dialog is shown only if it is not already showing.
        if (!(dialog.isShowing())) {
            dialog.show()
        }
    }
}
