/*
 * Supplies pager tabs titled by category names, with each page a new empty Fragment; the tab count
 * follows the list given to updateList.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvanex.user.data.network.responses.dashboard.Category

class SingleRestaurantEmptyPagerAdapter(private val mContext: Context, private val fm: FragmentManager) : FragmentPagerAdapter(fm) {
  private var mDataLIst: ArrayList<Category> = ArrayList()
  override fun getItem(position: Int): Fragment {
    return Fragment()
  }

  override fun getPageTitle(position: Int): CharSequence? {
    return mDataLIst[position].cat_name
  }

  override fun getCount(): Int {
    return mDataLIst.size
  }

  /**
   * Keeps the caller's list object and asks the pager to rebuild its pages.
   */
  fun updateList(updatedList: ArrayList<Category>) {
    mDataLIst = updatedList
    notifyDataSetChanged()
  }
}
