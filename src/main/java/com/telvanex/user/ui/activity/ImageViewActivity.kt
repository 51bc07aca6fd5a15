/*
 * Full-screen image pager: onCreate builds an empty pager and indicator, then, if the intent
 * carries a JSON string under AppConstants.DATA, parses it into image strings with Gson and pushes
 * them into the adapter. Paging updates the indicator's selection, and the close icon behaves like
 * the back button. setViewPagerData must run before setBannerData because the latter uses the
 * lateinit adapter.
 */
package com.telvanex.user.ui.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.telvanex.user.R
import com.telvanex.user.ui.adapter.DishPagerAdapter
import com.telvanex.user.ui.listener.OnPagerItemListener
import com.telvanex.user.util.AppConstants
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_image_view.*

class ImageViewActivity : BaseActivity(),OnPagerItemListener {

    private var mImageList: ArrayList<String> = arrayListOf()
    private lateinit var mImageAdapter: DishPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_view)
        // The list is still empty here, so the indicator starts with a count of zero until
        // setBannerData resets it.
        setViewPagerData()
        if(intent != null && intent.hasExtra(AppConstants.DATA)){
            mImageList = arrayListOf()
            mImageList = fromString(intent.getStringExtra(AppConstants.DATA))
            setBannerData()
        }

        iv_close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }


    // Uses ImageStringListType so Gson produces ArrayList of String rather than a raw list, for
    // example ["a.jpg","b.jpg"] gives two entries.
    fun fromString(value: String?):ArrayList<String>{
        val listType = ImageStringListType().type
        return Gson().fromJson(value, listType)
    }

    private fun setViewPagerData() {
        mImageAdapter = DishPagerAdapter(this, this)
        viewpager.adapter = mImageAdapter
        pageIndicatorView.setCount(mImageList.size)

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageSelected(position: Int) {
                pageIndicatorView.selection = position
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun setBannerData() {
        // An empty parsed list leaves the adapter and indicator as first set up.
        if(mImageList.isNotEmpty()){
            mImageAdapter.updateList(mImageList)
            pageIndicatorView.setCount(mImageList.size)
        }

    }

    override fun onImageViewClick() {

    }

}
