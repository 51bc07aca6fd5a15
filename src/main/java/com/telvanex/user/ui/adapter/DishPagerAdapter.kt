/*
 * Fills a ViewPager with dish banner images, one page for each URL string in the list. Each page
 * inflates item_dish_banner, loads its URL with Glide, and passes any tap on the page to the
 * listener. updateList swaps in a new list, and because getItemPosition always returns
 * POSITION_NONE, the pager rebuilds every page rather than keeping old ones.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.telvanex.user.R
import com.telvanex.user.ui.listener.OnPagerItemListener
import com.telvanex.user.util.getGlideProgress

class DishPagerAdapter(private val mContext: Context, private val listener: OnPagerItemListener) : PagerAdapter() {
    private var mDataLIst = ArrayList<String>()

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.item_dish_banner, collection, false)
        val str = mDataLIst[position]
        // An empty URL leaves the page without a loaded image, but the page is still added and
        // still clickable.
        if (str.isNotEmpty()) {
            try {
                Glide.with(mContext).load(str)
                        .placeholder(getGlideProgress(mContext))
                        .error(R.drawable.items)
                        .into(layout.findViewById<SimpleDraweeView>(R.id.iv_image))
            } catch (e: Exception) {
                // A load that throws is only logged, so the page is still added to the pager.
                e.printStackTrace()
            }

        }

        layout.setOnClickListener { listener.onImageViewClick() }

        (collection as ViewPager).addView(layout)

        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        (collection as ViewPager).removeView(view as ImageView)
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view === viewObject as ImageView
    }

    override fun getCount(): Int {
        return mDataLIst.size
    }

    /**
     * Update and set new data to pager
     * @param updatedList : New data
     */
    fun updateList(updatedList: ArrayList<String>) {
        // Stores the caller's list itself rather than a copy.
        mDataLIst = updatedList
        notifyDataSetChanged()
    }

    override fun getItemPosition(viewObject: Any): Int {
        // Treating every page as changed makes the pager recreate all pages after
        // notifyDataSetChanged, so new URLs appear right away.
        return PagerAdapter.POSITION_NONE
    }
}
