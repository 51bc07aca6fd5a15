package com.telvanex.user.ui.fratment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Promotions
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.viewcart.ViewCartData
import com.telvanex.user.databinding.FragmentHomeBinding
import com.telvanex.user.ui.activity.SearchActivity
import com.telvanex.user.ui.activity.SingleDishActivity
import com.telvanex.user.ui.activity.SingleRestaurantActivity
import com.telvanex.user.ui.adapter.CategoryAdapter
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.ui.viewmodel.HomeViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.createLocationRequest
import com.telvanex.user.util.isLocationEnabled
import com.telvanex.user.util.printLog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import org.kodein.di.KodeinAware

class HomeFragment : BaseFragment(), KodeinAware, HomeListener {
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Null results are ignored. Otherwise the new coordinates are stored and hitApi runs, which
     * also unregisters this callback, so each request yields at most one fetch.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            val location = locationResult?.lastLocation ?: return
            latitude = location.latitude
            longitude = location.longitude
            hitApi()
        }
    }
    lateinit var viewModel: HomeViewModel
    private var binding: FragmentHomeBinding? = null
    private var categoryAdapter: CategoryAdapter? = null
    var isFirstTime = false
    var latitude = 0.0
    var longitude = 0.0
    var dialo_force: Dialog? = null
    private var shouldShuffle = false
    private var mReccomendedList = ArrayList<Dish>()
    private var mCartList = ArrayList<CartData>()

    override fun openSingleDish(from: String, dish_id: String, restaurant_id: String, dishId: Dish) {
        if(from== AppConstants.SINGLE){
            SELECTED_DISH=dishId
            SELECTION_TYPE=AppConstants.SINGLE
            val obj= AddToCart()
            // dish_id must be a decimal number; toLong throws NumberFormatException otherwise.
            obj.dish_id=dish_id.toLong()
            obj.restaurant_id=restaurant_id
            obj.toppings=ArrayList()
            // The restaurant check applies only when the cart already holds items; an empty cart
            // accepts any dish.
            if(mCartList.size>0) {
                val data= dishId.restaurant_id._id!!
                // A dish from another restaurant opens the force-add dialog instead of being
                // added.
                if(!viewModel.isSameRes(data,mCartList)){
                    showForceAddToCart(obj)
                    return
                }
            }
            viewModel.addOrUpdateCart1(AppConstants.ADD,obj)

        }else {
            // These ids are passed through preferences rather than intent extras, so they must be
            // saved before the activity starts.
            viewModel.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
            viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
            startActivity(Intent(requireContext(), SingleDishActivity::class.java))
        }
    }
    fun openSingleDishIntent(){
        startActivity(Intent(requireContext(), SingleDishActivity::class.java))
    }
    override fun updateCartViewFromResponse(list: ArrayList<CartData>) {
        updateCartview(list)
    }

    override fun onBannerAddedSuceess(cartData: AddToCartData) {
        // The fly-to-cart animation runs only when a source view was recorded; the message is
        // shown either way.
        if (AppConstants.selectedView != null){
            AnimAtionAddTOCart(AppConstants.selectedView!!, binding!!.tvCount, requireActivity())
        }
        hideProgress()
        onFailure(getString(R.string.item_added_to_cart))
    }

    fun hideKeyboard(activity: Activity) {
        activity.run {
            // Hides the keyboard only when a view holds focus, since its window token is needed.
            val imm: InputMethodManager? = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            var view: View? = currentFocus
            if (view != null) {
                imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cart bar stays hidden until the cart reload below calls updateCartview.
        binding!!.llCart.visibility=View.GONE
        shouldShuffle=true
        openLOcationPermissionDialog()
        // Without location services the method stops here, skipping the API, category reset and
        // cart reload below.
        if(!isLocationEnabled(requireContext())){
            isFirstTime=true
            printLog("LOcation Not enabled : ", "  ->   "+mReccomendedList.size)
            openLOcationPermissionDialog()
            return
        }
        isFirstTime=true
        printLog("LOcation enabled : ", "  ->   "+mReccomendedList.size)
        hitApi()
        checkCurrentLOcation()
        // -1 clears the category selection, and the adapter is redrawn to match.
        CategoryAdapter.setLastSelectedItem(-1)
        categoryAdapter?.notifyDataSetChanged()
        viewModel.getCartDataApi()
        hideKeyboard(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        // Shuffling is enabled only between onResume and onPause.
        shouldShuffle=false
    }

    override fun noCartAtMoment(b: Boolean) {
        updateCartview(emptyList())
    }

    override fun onSuccessCartApi(viewCartData: ViewCartData) {
        val slist =  emptyList<CartData>()
        // A missing cart is treated like an empty one, so the view always gets a list.
        if(viewCartData.cart==null)
        {
            updateCartview(slist)
            return
        }
        updateCartview(viewCartData.cart)
    }

    private fun checkCurrentLOcation(){
        isFirstTime=true
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            fusedLocationClient!!.lastLocation.addOnSuccessListener {
                if (it != null) {
                    latitude = it.latitude
                    longitude = it.longitude
                    hitApi()
                    isFirstTime=true
                    // removeLocationUpdates returns a Task, so this check always returns here once
                    // a fix is found; fresh updates below are requested only when no last location
                    // is cached.
                    if (fusedLocationClient!!.removeLocationUpdates(mLocationCallback) != null) {
                        return@addOnSuccessListener
                    }
                }
                // No last known location: ask for fresh updates instead
                fusedLocationClient!!.requestLocationUpdates(
                    createLocationRequest(),
                    mLocationCallback,
                    Looper.myLooper()
                )
                isFirstTime=true
                printLog("location : ", " lastLocation not found")
            }
        } catch (e: Exception) {
            isFirstTime=true
            e.printStackTrace()
        }
    }
    private fun hitApi() {
        isFirstTime=true
        // Stops further callbacks before fetching, so a fix that arrives later does not repeat the
        // calls.
        fusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        // Nothing is fetched until both coordinates are above zero, so the 0.0 defaults never
        // reach the location service.
        if (viewModel.isIntenerAvailable() && (latitude > 0.0 && longitude > 0.0)) {
            viewModel.getLocationService(latitude, longitude)
            viewModel.getAppVersion()
        }
    }

    override fun onItemClick(restaurant: Restaurants) {
        viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant._id!!.toString())
        startActivity(Intent(requireContext(), SingleRestaurantActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.VOICE_SEARCH_CODE) {
            // A cancelled recognition does nothing; only an OK result with data is inspected.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result: ArrayList<String>? = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (result != null && !result.isEmpty()) {
                    // Only the first recognised phrase is used; an empty or missing list falls
                    // through to the toast.
                    if (result[0].isNotEmpty()) {
                        val intent = Intent(requireContext(), SearchActivity::class.java)
                        intent.putExtra("title", getString(R.string.search))
                        intent.putExtra("keyword", result[0])
                        startActivity(intent)
                        return
                    }
                }
                showToastMessage(getString(R.string.voice_not_recognise_properly))
            }
        } else if (requestCode == 1) {
            viewModel.shareProduct(AppConstants.shareDishId)
        }
    }

    override fun onGetAddrssSuccess(jsonObject: String) {
        hideProgress()
        if (binding!!.tvCurrentLocation != null) {
            if (jsonObject.isNotEmpty()) {
                binding!!.tvCurrentLocation.visibility = View.VISIBLE
                binding!!.tvCurrentLocation.text=jsonObject
                binding!!.tvCurrentLocation.ellipsize= TextUtils.TruncateAt.MARQUEE
                // -1 repeats the marquee without end; the view must also be single-line and
                // selected for it to scroll.
                binding!!.tvCurrentLocation.marqueeRepeatLimit= -1
                binding!!.tvCurrentLocation.isSingleLine=true
                binding!!.tvCurrentLocation.isSelected=true
            } else {
                binding!!.tvCurrentLocation.visibility = View.GONE
                binding!!.tvCurrentLocation.text=""
            }
        }
    }

    override fun onLogOutException(message: String) {
        hideProgress()
        showToastMessage(message)
        getHomeInstance().LogOut()
    }
    fun goToCartDialog(){
        val  dialog=Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_to_cart_alert)
        if (dialog.window != null) {
            val window = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            window.clearFlags(0)
            val windowParams = window.attributes
            windowParams.gravity = Gravity.CENTER
            // Adds dimming to the existing flags instead of replacing them; 0.2 keeps the screen
            // behind mostly visible.
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            windowParams.dimAmount = 0.2f
            window.attributes = windowParams
        }
        // The dialog can be closed only by its two buttons, not by back or an outside tap.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val tv_go_to_cart = dialog.findViewById<TextView>(R.id.tv_go_to_cart)
        tv_go_to_cart.setOnClickListener {
            dialog.dismiss()
            goToCart()

        }
        val tv_cancel_cart = dialog.findViewById<TextView>(R.id.tv_cancel_cart)
        tv_cancel_cart.setOnClickListener {
            dialog.dismiss()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }


    override fun askForForceUpdate(str: String) {
        dialogForceUpdate(str)
    }

    override fun openPromotion(promotion: Promotions) {
        val discount = promotion.discount?.toInt()
        val discount_from = promotion.discount_from
        val discount_to = promotion.discount_to
        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.putExtra("promotion", discount)
        intent.putExtra(AppConstants.PROMOTION_FROM, discount_from)
        intent.putExtra(AppConstants.PROMOTION_TO, discount_to)
        startActivity(intent)
    }
    private var SELECTION_TYPE: String? = null

    private var SELECTED_DISH: Dish? = null

}
