package com.telvanex.user.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvanex.user.data.network.responses.dashboard.Category

/**
 * Supplies tab titles from category names; it holds no page fragments.
 */
class EmptyPagerAdapter(private val mContext: Context, private val fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private var mDataLIst = ArrayList<Category>()

    // The tabs only show the category names, so each page is an empty fragment
    override fun getItem(position: Int): Fragment {
        return Fragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles come from cat_name at the same index as the page.
        return mDataLIst[position].cat_name
    }

    override fun getCount(): Int {
        return mDataLIst.size
    }

    /**
     * Update and set new data to pager
     * @param updatedList : New data
     */
    fun updateList(updatedList: ArrayList<Category>) {
        // Stores the caller's list itself and refreshes the titles and page count.
        mDataLIst = updatedList
        notifyDataSetChanged()
    }
}
