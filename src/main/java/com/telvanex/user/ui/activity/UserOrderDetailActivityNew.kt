/*
 * Shows the details of one placed order. onCreate binds the layout, registers this activity as the
 * view model's listener, and saves the driver and order ids from the launching intent into
 * preferences. Each onResume asks the view model for the order detail, and
 * onGetRestaurantOrderDetail then fills the price, driver, delivery, item list and status views. A
 * shimmer effect covers the screen from creation until that detail arrives or onFailure runs. A QR
 * scan, started only once runtime permissions are granted, sends the scanned text back to the view
 * model as a wallet payment confirmation.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew
import com.telvanex.user.databinding.ActivityOrderDetailsBinding
import com.telvanex.user.ui.adapter.CustomeOrderDetailAdapterNew
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.viewmodel.CustomeDetailViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getActualDateTime
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.google.zxing.integration.android.IntentIntegrator

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Results of the view model's requests arrive through the CustomerDetailListener overrides below,
 * because onCreate sets this activity as the view model's authListener.
 */
class UserOrderDetailActivityNew : BaseActivity(), CustomerDetailListener, KodeinAware {
    /**
     * The factory below is looked up from this Kodein container when it is first read, which
     * happens inside onCreate.
     */
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    /**
     * Assigned by setCartAdapter during onCreate, before the expand row's click handler or a
     * detail callback can use it.
     */
    private lateinit var mMyCartAdapter: CustomeOrderDetailAdapterNew
    private var binding: ActivityOrderDetailsBinding? = null
    private var viewModel: CustomeDetailViewModel? = null
    /**
     * Tracks whether the item list shows every entry or only the first ones. The rlMore click
     * toggles it, and the adapter receives it through changeStatus.
     */
    private var isExpanded: Boolean = false
    private var totalOrder: Int = 0
    private lateinit var appInstance: AppApplication
    /**
     * Replaced on every detail response by setAllCartData. Its size drives the hidden-item count
     * on the expand row.
     */
    private var mCartList: java.util.ArrayList<MyCart> = ArrayList()
    private var retsaurantList: java.util.ArrayList<String> = ArrayList()
    private var strDate: String = ""
    private var driverNumber: String = ""
    private var mFrom: String = ""
    private var subtotal: Double = 0.0
    private var SELECTED_CART_ID: Long = 0
    private var PROMO_CODE: Double = 0.0
    private var isPromoCodeApplied: Boolean = false
    private var coupanDiscount: Double = 0.0
    private var coupaonDiscount: Double = 0.0
    private var discounted_price: Double = 0.0
    private var rateToDriver = false
    private var canCancelOrder: Boolean = true
    /**
     * onStarted shows the progress dialog only while this is true.
     */
    private var isFirstTime = true
    private var taxPercentage: Double = 0.0
    private var vatCharge: Double = 0.0
    private var finalCharge: Double = 0.0
    private var delievery_fees: Double = 0.0
    private var canHitApi: Boolean = true
    private var PROMO_COUPON_TYPE = AppConstants.SINGLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appInstance = application as AppApplication
        // The binding must exist before the view model is attached to it a few lines below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        viewModel =
            ViewModelProviders.of(this, factory).get(CustomeDetailViewModel::class.java)
        // Set before any request is made, so every result callback reaches this activity.
        viewModel!!.authListener = this
        binding!!.viewmodel = viewModel

        // Creates the adapter first, because the click handler and the detail callback both depend
        // on it.
        setCartAdapter()
        binding!!.rlMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Collapsing shows how many items are hidden behind the first four. For example, 7
                // items gives "3". Expanding hides that count.
                if (isExpanded) {
                    isExpanded = false
                    binding!!.ivMore.setImageResource(R.drawable.arrow_downs)
                    binding!!.tvCount.visibility = View.VISIBLE
                    binding!!.tvCount.text = (mCartList.size - 4).toString()

                } else {
                    isExpanded = true
                    binding!!.tvCount.visibility = View.GONE
                    binding!!.ivMore.setImageResource(R.drawable.arrow_down)
                }
                // The adapter decides how many rows to show from this flag.
                mMyCartAdapter.changeStatus(isExpanded)

            }
        })
        binding!!.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        binding!!.ivShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Toast.makeText(this@UserOrderDetailActivityNew, "this will share ", Toast.LENGTH_SHORT).show()
            }
        })

        // The shimmer stays on until onGetRestaurantOrderDetail or onFailure turns it off.
        binding!!.shimmerViewContainer.showEffect(true)
        if (intent != null) {
            if (intent.hasExtra(AppConstants.TYPE)) {
                // If the key is present but its value is null, the non-null assertion throws.
                mFrom = intent.getStringExtra(AppConstants.TYPE)!!
            }
            // The driver and order ids are stored before onResume starts the detail request.
            if (intent.hasExtra("driver_id")) {
                val driverId = intent.getStringExtra("driver_id")!!
                viewModel!!.getPreference().saveStringValue(AppConstants.DRIVER_ID, driverId)
            }

            if (intent.hasExtra("order_id")) {
                val orderId = intent.getStringExtra("order_id")!!
                viewModel!!.getPreference().saveStringValue(AppConstants.ORDER_ID, orderId)
            }
        }


    }

    /**
     * onResume runs after onCreate, so the ids above are already saved. The detail is fetched
     * again each time the screen returns to the foreground. Any exception thrown while the request
     * starts is caught and ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            hitApiForCheckDetail()
        } catch (ex: Exception) {

        }
    }


    private fun hitApiForCheckDetail() {
        // No request is made once the activity is finishing.
        if (!isFinishing) viewModel!!.getRestaurantOrderDetail()
    }


    /**
     * Leaves through onBackPressed, so the same routing back to a list or to HomeActivity applies.
     */
    override fun onOrderCanceled() {
        hideProgress()
        onBackPressed()
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }


    /**
     * Requests storage and camera access together, and the scan starts only in the granted
     * callback. A temporary denial offers a dialog that can ask again. A permanent denial opens
     * the app's settings page. Both branches can run in one callback when some permissions are
     * denied and others are denied forever.
     */
    fun openStoragePermissionDialog() {

        askPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ) {
            scanQr()
        }.onDeclined { e ->
            if (e.hasDenied()) {

                e.denied.forEach {

                }

                AlertDialog.Builder(this@UserOrderDetailActivityNew)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { dialog, which ->
                        e.askAgain()
                    } //ask again
                    .setNegativeButton(android.R.string.no) { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }

            if (e.hasForeverDenied()) {
                e.foreverDenied.forEach {

                }
                e.goToSettings()
            }
        }
    }

    private fun scanQr() {
        // The scanner runs as a separate activity, and its result comes back through
        // onActivityResult.
        val integrator: IntentIntegrator = IntentIntegrator(this@UserOrderDetailActivityNew)
        integrator.initiateScan()
    }

    /**
     * Lays the items out in a vertical list. The adapter receives this activity twice, as its
     * first two arguments.
     */
    private fun setCartAdapter() {
        mMyCartAdapter = CustomeOrderDetailAdapterNew(this, this)
        val linearLayoutManager = LinearLayoutManager(this@UserOrderDetailActivityNew)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding!!.rvMyCart.layoutManager = linearLayoutManager
        binding!!.rvMyCart.adapter = mMyCartAdapter
    }

    /**
     * Hides the list and the expand row when the cart is empty. A null isPromoCodeApplied is
     * passed to the adapter as false.
     */
    private fun setAllCartData(cartSummary: UserOrderDetailsNew) {
        // Each response replaces the list, so the count and visibility below always reflect the
        // latest order.
        mCartList = cartSummary!!.myCart as java.util.ArrayList<MyCart>
        if (!mCartList.isNullOrEmpty()) {

            // The expand row appears only when there are more than four items. For example, 6
            // items sets the count to "2".
            if (mCartList.size > 4) {
                binding!!.tvCount.text = (mCartList.size - 4).toString()
                binding!!.rlMore.visibility = View.VISIBLE
            } else {
                binding!!.rlMore.visibility = View.GONE
            }
            if (cartSummary != null) {
                var isPromoCode = cartSummary.isPromoCodeApplied ?: false
                if (isPromoCode != null) {
                    mMyCartAdapter.setAppList(
                        mCartList,
                        isPromoCode
                    )
                }
            } else {
                mMyCartAdapter.setAppList(
                    mCartList,
                    false
                )
            }
            binding!!.rvMyCart.visibility = View.VISIBLE
        } else {
            binding!!.rvMyCart.visibility = View.GONE
            binding!!.rlMore.visibility = View.GONE
        }
    }


    /**
     * Shows the message as a toast without hiding the progress dialog or the shimmer.
     */
    override fun showErrorMessage(message: String) {
        showToastMessage(message)
    }

    /**
     * The progress shown here is hidden by hideProgress in the result callbacks.
     */
    override fun onStarted() {
        if (isFirstTime) showProgress(true, 80)

    }

    /**
     * Stops both the progress dialog and the shimmer so the screen is not left loading. The
     * scan-failure path also ends here.
     */
    override fun onFailure(message: String) {
        hideProgress()
        binding!!.shimmerViewContainer.showEffect(false)
        showAppErrorMessage(message, this@UserOrderDetailActivityNew)
    }

    /**
     * Loads the image at a 50 by 50 size, with a progress placeholder and the items drawable on
     * error. The driver photo in onGetRestaurantOrderDetail uses the same method.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            Glide.with(this)
                .load(image)
                .override(50, 50)
                .placeholder(getGlideProgress(this))
                .error(R.drawable.items)
                .into(imageView)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A missing IS_FROM_LIST extra counts as false. In that case HomeActivity starts in a new task
     * with the old task cleared, and it receives COMING_FROM_CART_SCREEN set to 1.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra(AppConstants.IS_FROM_LIST, false)) {
            super.onBackPressed()
            finish()
        } else {
            val i = Intent(this, HomeActivity::class.java)
            i.putExtra(AppConstants.COMING_FROM_CART_SCREEN, 1)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
        }

    }

    /**
     * Fills every detail view from one response. The views are left untouched when the activity is
     * already finishing.
     */
    override fun onGetRestaurantOrderDetail(orderDettailData: UserOrderDetailsNew) {
        val driverDetail = orderDettailData.driver_id
        hideProgress()

        if (!isFinishing) {

            // The restaurant, its name and its description must be non-null, or the non-null
            // assertions throw before any view is updated.
            var restaurantName = orderDettailData.restaurantId!!.restaurant_name!!
            var restaurantDesc = orderDettailData.restaurantId!!.description!!
            var orderNumber = getString(R.string.order_id) + orderDettailData._id
            var orderDate = orderDettailData.created_at
            var subTotal = orderDettailData.subTotal

            binding!!.tvRestaurantName.text = restaurantName
            binding!!.tvDescription.text = restaurantDesc
            binding!!.tvOrderNo.text = orderNumber
            // A missing creation date leaves the date view with null text.
            binding!!.tvOrderDate.text = if (orderDate != null) orderDate.getActualDateTime() else null
            binding!!.tvSubTotal.text = getString(R.string.currency_sign) + " " + subTotal.getTwoDecimalString()


            var promoCodeApplied = orderDettailData.isPromoCodeApplied
            // With a promo code, the promo row shows its name and discount. Otherwise the regular
            // row shows originalCartPrice minus subTotal. For example, 120.00 minus 100.00 is
            // shown as "20.00". When originalCartPrice is null, null is passed to
            // getTwoDecimalString.
            if (promoCodeApplied == true) {
                binding!!.llRegDiscount.visibility = View.GONE
                binding!!.llPromoDiscount.visibility = View.VISIBLE
                binding!!.tvPromoCode.text =
                    getString(R.string.coupan) + " " + orderDettailData.promoCodeName
                binding!!.tvPromoAmount.text =
                    getString(R.string.currency_sign) + " " + orderDettailData.promocodeDiscount.getTwoDecimalString()


            } else {
                binding!!.llPromoDiscount.visibility = View.GONE
                binding!!.llRegDiscount.visibility = View.VISIBLE
                binding!!.tvDiscount.text = getString(R.string.currency_sign) + " " + (if (orderDettailData.originalCartPrice != null) (orderDettailData.originalCartPrice!! - orderDettailData.subTotal!!) else null).getTwoDecimalString()

            }
            binding!!.tvTax.text =
                getString(R.string.currency_sign) + " " + orderDettailData.tax.getTwoDecimalString()
            binding!!.tvDeliveryFee.text =
                getString(R.string.currency_sign) + " " + orderDettailData.deliveryFee.getTwoDecimalString()

            // The same totalInclVat value is also shown in tvTotalPayment further down.
            binding!!.tvTotalInclTax.text =
                getString(R.string.currency_sign) + " " + orderDettailData.totalInclVat.getTwoDecimalString()




            // Without a driver, the name and number are cleared so values from an earlier response
            // do not remain.
            if (driverDetail != null) {
                if (driverDetail.profile_picture != null && !driverDetail.profile_picture.isNullOrEmpty()) {
                    onLoadImage(driverDetail.profile_picture, binding!!.driverProfileImage)
                }
                binding!!.tvDriverName.text = driverDetail.name
                // The country code and mobile number are joined with no separator.
                binding!!.tvMobileNumber.text = driverDetail.country_code + driverDetail.mobile
            } else {
                binding!!.tvDriverName.text = ""
                binding!!.tvMobileNumber.text = ""
            }
            binding!!.tvDistance.text =
                " " + (orderDettailData.distance).getTwoDecimalString() + " KM"
            // The delivery time is computed only when both the trip start time and the arrival
            // time exist. Otherwise the view gets null text.
            binding!!.tvTime.text =
                if (orderDettailData.start_trip_at != null) if (orderDettailData.arrive_to_user_location_at != null) AppConstants.getDeliveryTime(
                    orderDettailData.start_trip_at!!, orderDettailData.arrive_to_user_location_at!!
                ) else null else null
            // A null delivery address throws here, before the item list and status are set.
            binding!!.tvAddress.text = orderDettailData.delivery_address!!.address
            binding!!.tvTotalPayment.text =
                getString(R.string.currency_sign) + " " + orderDettailData.totalInclVat.getTwoDecimalString()
            // The item list is filled after the price views, and the shimmer is turned off after
            // that.
            setAllCartData(orderDettailData)
            binding!!.shimmerViewContainer.showEffect(false)
            // A null status leaves the status view as it was.
            orderDettailData.status?.let { setStatus(it) }
        }
    }

    /**
     * Maps each known status to a label and a colour. Delivered and completed are green, cancelled
     * is red, and every other listed status is yellow. An unmatched status keeps the previous text
     * and colour.
     */
    fun setStatus(originalStatus: String) {
        val colorGreen = ContextCompat.getColor(this, R.color.text_color_green)
        val colorYellow = ContextCompat.getColor(this, R.color.text_color_yellow)
        val colorWhite = ContextCompat.getColor(this, R.color.text_color_white)
        val colorBlack = ContextCompat.getColor(this, R.color.text_color_black)
        val colorRed = ContextCompat.getColor(this, R.color.text_color_red)
        if (originalStatus == AppConstants.ORDER_DELIVERED) {
            binding!!.orderStatus.setTextColor(colorGreen)
            binding!!.orderStatus.text = getString(R.string.delivered)
        } else if (originalStatus == AppConstants.ORDER_COMPLETED) {
            binding!!.orderStatus.setTextColor(colorGreen)
            binding!!.orderStatus.text = getString(R.string.completed)
        } else if (originalStatus == AppConstants.ORDER_PICKED_UP) {
            binding!!.orderStatus.setTextColor(colorYellow)
            binding!!.orderStatus.text = getString(R.string.picked_up)
        } else if (originalStatus == AppConstants.ORDER_CANCELLED) {
            binding!!.orderStatus.setTextColor(colorRed)
            binding!!.orderStatus.text = getString(R.string.cancelled)
        } else if (originalStatus == AppConstants.ORDER_DISPATCHED) {
            binding!!.orderStatus.setTextColor(colorYellow)
            binding!!.orderStatus.text = getString(R.string.dispatched)
        } else if (originalStatus == AppConstants.ORDER_DRIVE_ASSIGNED) {
            binding!!.orderStatus.setTextColor(colorYellow)
            binding!!.orderStatus.text = getString(R.string.dispatched)
        } else if (originalStatus == AppConstants.ORDER_PENDING) {
            binding!!.orderStatus.setTextColor(colorYellow)
            binding!!.orderStatus.text = getString(R.string.pending)
        } else if (originalStatus == "arrived_to_restaurant") {
            binding!!.orderStatus.setTextColor(colorYellow)
            binding!!.orderStatus.text = getString(R.string.at_restaurant)
        } else if (originalStatus == AppConstants.ORDER_STARTED) {
            binding!!.orderStatus.setTextColor(colorYellow)
            binding!!.orderStatus.text = getString(R.string.delivery)
        } else if (originalStatus == AppConstants.ORDER_ACCEPTED) {
            binding!!.orderStatus.setTextColor(colorYellow)
            binding!!.orderStatus.text = getString(R.string.accepted)
        } else if (originalStatus == "arrived") {
            binding!!.orderStatus.setTextColor(colorYellow)
            binding!!.orderStatus.text = getString(R.string.driver_arrived)
        }
    }


    /**
     * parseActivityResult returns null for results that did not come from the scanner, and those
     * go to super. Null contents means the scan gave no text, which is reported through onFailure.
     * Otherwise the scanned text is sent as the trip proof, with the WALLET type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents == null) {
                val error = getString(R.string.scanning_failed)
                onFailure(error)
            } else {
                val walletType = AppConstants.WALLET
                val trip_proof = result.contents
                viewModel!!.onConfirmPayment(walletType, trip_proof)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Does nothing, so the screen shows payment changes only after the next detail fetch.
     */
    override fun onConfirmPAyment() {
    }
}
