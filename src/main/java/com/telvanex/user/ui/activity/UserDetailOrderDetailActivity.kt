/*
 * Shows one restaurant order's detail screen and keeps it current by asking the view model for the
 * order every six seconds while the activity is alive. The view model answers through the
 * CustomerDetailListener callbacks. onGetRestaurantOrderDetail stores the response and then calls
 * setOrderUserData, setPriceData and setAllCartData to fill the driver card, the price rows and
 * the cart list. Two flags steer the loop: canHitApi pauses fetching during a cancel or after the
 * completed-order hand-off, and isFirstTime limits the progress dialog to the first load. Wallet
 * payment goes through runtime permissions, a ZXing QR scan and onActivityResult before the view
 * model confirms it, and onConfirmPAyment turns the stored details into a Gson receipt for
 * RestaurantRecieptActivity.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.restaurant.ui.adapters.CustomeOrderDetailAdapter
import com.telvanex.user.AppApplication
import com.telvanex.user.R
import com.telvanex.user.data.network.requests.Reciept
import com.telvanex.user.data.network.responses.history.CartId
import com.telvanex.user.data.network.responses.history.DriveId
import com.telvanex.user.data.network.responses.history.Order
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew
import com.telvanex.user.databinding.ActivityCustomerOrderDetailBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.viewmodel.CustomeDetailViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.Common
import com.telvanex.user.util.calculatePercentage
import com.telvanex.user.util.callFromUtil
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * The activity is registered as the view model's authListener, so every network result comes back
 * through the listener overrides below on this instance. It is also the adapter's callback,
 * through which the adapter asks for images.
 */
class UserDetailOrderDetailActivity : BaseActivity(), CustomerDetailListener ,KodeinAware{
    private lateinit var binding: ActivityCustomerOrderDetailBinding
    private lateinit var viewModel: CustomeDetailViewModel
    /**
     * The Kodein container comes from the Android binding, and factory below is resolved from it
     * lazily on first access. That first access happens in onCreate, when the view model is built.
     */
    override val kodein by kodein()
    private var appInstance: AppApplication? = null
    private val factory: MainViewModelFactory by instance()
    private lateinit var mMyCartAdapter: CustomeOrderDetailAdapter
    /**
     * Holds the latest cart lines. onGetRestaurantOrderDetail clears and refills it on every poll,
     * and setAllCartData and the expand toggle read its size.
     */
    private var mCartList = ArrayList<MyCart>()
    private var retsaurantList = ArrayList<String>()
    private var strDate = ""
    /**
     * The last detail response. onConfirmPAyment and setAllCartData read it, and it stays null
     * until the first successful fetch.
     */
    var userOrderDetailsNew: UserOrderDetailsNew? = null
    /**
     * Copied into the receipt. onGetRestaurantOrderDetail sets it to true when rate_driver is "1",
     * and only the completed-with-rate_driver-"0" path sets it back to false.
     */
    private var rateToDriver = false
    /**
     * Filled by setOrderUserData from country_code plus mobile, and dialled by the call button.
     * When a later driver has no mobile, the old number is kept and only the label is cleared.
     */
    private var driverNumber = ""
    private var isPromoCodeApplied = false
    private var SELECTED_CART_ID :Long= 0
    /**
     * The TYPE extra from the launching intent. It is forwarded to the receipt, and setOrderAmount
     * compares it with ORDER_COMPLETED to decide whether to open the receipt automatically.
     */
    private var mFrom =""
    /**
     * Read only by checkCanCancelOrder to show or hide the cancel button.
     */
    private var canCancelOrder = true
    /**
     * While true, onStarted shows the progress dialog. It is cleared after the first detail
     * arrives so the six-second polls run silently, and set again before a cancel so that call
     * shows progress.
     */
    private var isFirstTime = true
    /**
     * Gates only the fetch inside hitApiForCheckDetail, not the rescheduling. It is set false on
     * cancel and on the completed auto-receipt, and set true again by onFailure.
     */
    private var canHitApi = true
    private var taxPercentage = 0.0
    /**
     * Coupon value and coupon type used by setOrderAmount. Each keeps its previous value when the
     * order carries an empty or null coupon_code or coupon_type.
     */
    private var PROMO_CODE = 0.0
    private var PROMO_COUPON_TYPE = AppConstants.SINGLE
    private var isExpanded = false
    /**
     * Item count put into the receipt. onGetRestaurantOrderDetail sets it from totalQty, and
     * setOrderAmount recounts it from the cart quantities.
     */
    private var totalOrder = 0
    /**
     * Running totals rebuilt by setOrderAmount. delievery_fees, discounted_price, vatCharge and
     * subtotal are zeroed at its start, and finalCharge is the shown total.
     */
    private var delievery_fees = 0.0
    private var discounted_price = 0.0
    private var coupanDiscount = 0.0
    private var coupaonDiscount = 0.0
    private var vatCharge = 0.0
    private var subtotal = 0.0
    private var finalCharge = 0.0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras below are read with !!, so a TYPE, driver_id or order_id key that is present
        // but has a null value throws here.
        appInstance = application as AppApplication
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_customer_order_detail)
        viewModel = ViewModelProviders.of(this, factory).get(CustomeDetailViewModel::class.java)
        viewModel.authListener = this
        binding.viewmodel = viewModel
        // The adapter must exist before any detail callback, because setAllCartData and the expand
        // toggle use the lateinit mMyCartAdapter.
        setCartAdapter()



        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The shimmer runs until the first detail or failure callback turns it off.
        showEffect(binding.shimmerViewContainer, true)


        if(intent!=null){
            if(intent.hasExtra(AppConstants.TYPE)){
                mFrom = intent.getStringExtra(AppConstants.TYPE)!!
            }
            // driver_id and order_id extras are written to the view model's preferences rather
            // than kept in fields. They are saved before tvOrderId is filled from
            // viewModel.getOrderId.
            if(intent.hasExtra("driver_id")){
                viewModel.getPreference().saveStringValue(AppConstants.DRIVER_ID,intent.getStringExtra("driver_id")!!)
            }
            if(intent.hasExtra("order_id")){
                viewModel.getPreference().saveStringValue(AppConstants.ORDER_ID,intent.getStringExtra("order_id")!!)
            }
        }



        // Dials only when setOrderUserData has stored a number, and otherwise reports the missing
        // number through onFailure.
        binding.ivCallDriver.setOnClickListener {
            if(driverNumber.isNotEmpty()){
                callFromUtil(this, driverNumber)
            }else{
                onFailure(getString(R.string.driver_number_not_available))
            }

        }
        binding.tvOrderId.text = getString(R.string.order_id)+viewModel.getOrderId()

        // Toggles between showing all cart rows and the collapsed view. When collapsing, the badge
        // shows how many rows are hidden beyond four, so 7 items show 3. The adapter is told the
        // new state through changeStatus.
        binding.rlMore.setOnClickListener {
            if (isExpanded) {
                isExpanded = false
                binding.ivMore.setImageResource(R.drawable.arrow_downs)
                binding.tvCount.visibility = View.VISIBLE
                binding.tvCount.text = (mCartList.size - 4).toString()
            } else {
                isExpanded = true
                binding.tvCount.visibility = View.GONE
                binding.ivMore.setImageResource(R.drawable.arrow_down)
            }
            mMyCartAdapter.changeStatus(isExpanded)
        }


        // With the wallet option selected, payment needs a QR scan, whose result reaches
        // onActivityResult. Otherwise the view model confirms straight away with empty method and
        // code.
        binding.tvConfirmPayment.setOnClickListener {
            if(binding.rbWallet.isChecked){
                openStoragePermissionDialog()
            }else{
                viewModel.onConfirmPayment("","")
            }
        }

        // isFirstTime makes onStarted show progress for the cancel call, and canHitApi stops the
        // polling fetch from racing it. The fetch stays paused until onFailure re-enables it or
        // onOrderCanceled leaves the screen.
        binding.tvCancelOrder.setOnClickListener {
            isFirstTime = true
            canHitApi = false
            viewModel.cancelOrder()

        }

        // Leaves this screen for live tracking instead of stacking on top of it. The icon is
        // visible only while the order is not delivered, completed or cancelled.
        binding.ivDelieveryBoy.setOnClickListener {
            startActivity(Intent(this, LiveTrackingActivity::class.java))
            finish()
        }

    }

    /**
     * Each resume starts a chain of posts in hitApiForCheckDetail. Exceptions from starting the
     * chain are swallowed here.
     */
    override fun onResume() {
        super.onResume()
        try{
            hitApiForCheckDetail()
        }catch (ex:Exception){

        }
    }

    /**
     * Fetches the order detail when canHitApi allows it, then schedules itself again on the main
     * looper after 6000 ms. The chain ends only once isFinishing is true, so a paused fetch still
     * keeps rescheduling.
     */
    private fun hitApiForCheckDetail() {
        if (!isFinishing) {
            if(canHitApi){
                viewModel.getRestaurantOrderDetail()

            }
            Handler(Looper.myLooper()!!).postDelayed({
                hitApiForCheckDetail()
            }, 6000)
        }
    }




    /**
     * A successful cancel leaves through onBackPressed, which either finishes or goes back to
     * HomeActivity depending on the STATUS extra.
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
     * Asks for storage and camera permissions through the runtimepermission library and starts the
     * QR scan only when all are granted.
     */
    fun openStoragePermissionDialog() {
        askPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA) {
            scanQr()
        }.onDeclined { e ->
            if (e.hasDenied()) {
                e.denied.forEach {

                }

                AlertDialog.Builder(this@UserDetailOrderDetailActivity)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { dialog, which -> e.askAgain() }
                    .setNegativeButton(android.R.string.no) { dialog, which ->
                        dialog.cancel()
                    }
                    .show()
            }

            // Permanently denied permissions cannot be requested again from code, so the user is
            // sent to the system settings page. This check runs after the denial check, so both
            // paths can fire in one callback.
            if (e.hasForeverDenied()) {
                e.foreverDenied.forEach {

                }
                e.goToSettings()
            }
        }
    }

    /**
     * Starts the ZXing scanner activity. Its result comes back through onActivityResult and is
     * decoded there with IntentIntegrator.parseActivityResult.
     */
    private fun scanQr() {
        IntentIntegrator(this@UserDetailOrderDetailActivity).initiateScan()
    }


    private fun setCartAdapter() {
        mMyCartAdapter = CustomeOrderDetailAdapter(this, this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvMyCart.layoutManager = linearLayoutManager
        binding.rvMyCart.setAdapter(mMyCartAdapter)
    }

    /**
     * Shows the cart section only when there are lines. The more row appears only above four
     * lines; for example, 6 lines set the badge to 2, while 4 or fewer hide the row.
     */
    private fun setAllCartData() {
        if (mCartList != null && mCartList.isNotEmpty()) {
            if (mCartList.size > 4) {
                binding.tvCount.text = (mCartList.size - 4).toString()
                binding.rlMore.visibility = View.VISIBLE
            } else {
                binding.rlMore.visibility = View.GONE
            }
            if(userOrderDetailsNew!=null){
                // When details exist, the adapter gets the server's myCart list rather than
                // mCartList. A null isPromoCodeApplied is passed as false.
                mMyCartAdapter.setAppList(userOrderDetailsNew!!.myCart, userOrderDetailsNew!!.isPromoCodeApplied ?: false)
            }else{
                mMyCartAdapter.setAppList(mCartList, false)
            }
            binding.rvMyCart.visibility = View.VISIBLE
            binding.rlCartItem.visibility = View.VISIBLE
        } else {
            binding.rvMyCart.visibility = View.GONE
            binding.rlCartItem.visibility = View.GONE
        }
    }


    override fun showErrorMessage(message: String) {
        showToastMessage(message)
    }

    /**
     * The view model calls this before each request. Gating it on isFirstTime keeps the six-second
     * polls from flashing a progress dialog.
     */
    override fun onStarted() {
        if (isFirstTime) {
            showProgress(true, 80)
        }
    }

    /**
     * Besides showing the error, this turns polling back on, which is how a failed cancel resumes
     * refreshing the order.
     */
    override fun onFailure(message: String) {
        hideProgress()
        canHitApi = true
        showEffect(binding.shimmerViewContainer, false)
        showAppErrorMessage(message, this)
    }



    /**
     * Called by the adapter and by setOrderUserData. The image is sized to the view's current
     * width and height, with the items drawable shown on error. Glide exceptions are printed
     * rather than thrown.
     */
    override fun onLoadImage(image: String, imageView: ImageView) {
        try {

            Glide.with(this)
                .load(image)
                .override(imageView.width, imageView.height)
                .placeholder(getGlideProgress(this))
                .error(R.drawable.items)
                .into(imageView)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }


    /**
     * Builds the receipt from the stored detail response. Every field is read with !!, so it needs
     * a prior onGetRestaurantOrderDetail with totalInclVat, deliveryFee, tax,
     * promocodeDiscountAmount and subTotal all present. The receipt is sent as Gson JSON together
     * with mFrom, and this screen then leaves through onBackPressed.
     */
    override fun onConfirmPAyment() {
        hideProgress()
        val reciept = Reciept().apply {
            amount = userOrderDetailsNew!!.totalInclVat!!
            date = strDate
            delivery_fees = userOrderDetailsNew!!.deliveryFee!!
            totlaOrder = totalOrder
            vat = userOrderDetailsNew!!.tax!!
            discounted_price = userOrderDetailsNew!!.promocodeDiscountAmount!!
            subtotal = userOrderDetailsNew!!.subTotal!!
            rateToDriver = this@UserDetailOrderDetailActivity.rateToDriver
            order_id = viewModel.getOrderId()
        }
        val json = Gson().toJson(reciept)
        val intent = Intent(this, RestaurantRecieptActivity::class.java)
        intent.putExtra(AppConstants.DATA, json)
        intent.putExtra(AppConstants.TYPE, mFrom)
        startActivity(intent)
        onBackPressed()
    }

    /**
     * When the launching intent carries STATUS "1", the user is sent to HomeActivity. The
     * clear-task flags replace the whole back stack, including this activity, so no finish call is
     * needed on that path.
     */
    override fun onBackPressed() {
        if (intent.getStringExtra(AppConstants.STATUS) == "1") {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra(AppConstants.COMING_FROM_CART_SCREEN, 1)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
           finish()
        }
    }



    /**
     * Handles every successful poll. Date, count and the stored response are updated even if the
     * activity is finishing, but the views are touched only while it is not.
     */
    override fun onGetRestaurantOrderDetail(orderDettailData: UserOrderDetailsNew) {
        userOrderDetailsNew = orderDettailData
        // The receipt's date and item count
        strDate = orderDettailData.created_at ?: ""
        totalOrder = orderDettailData.totalQty ?: 0
        hideProgress()
        if (!isFinishing) {
            isFirstTime = false

            // rate_driver is compared by its string form, so any type whose toString is "1"
            // counts.
            if (orderDettailData.rate_driver != null && orderDettailData.rate_driver.toString().equals("1")) {
                rateToDriver = true
            }
            // Hides the confirm button first. Only the non-COD branch below shows it again, so it
            // is visible only when the payment method is not COD and the status is "arrived".
            if (orderDettailData.status.equals("arrived")) {
                binding.tvConfirmPayment.visibility = View.GONE
            }else{
                binding.tvConfirmPayment.visibility = View.GONE
            }

            if (orderDettailData.status == AppConstants.ORDER_DELIVERED ||
                    orderDettailData.status == AppConstants.ORDER_COMPLETED ||
                    orderDettailData.status == AppConstants.CANCELLED ) {
                binding.ivDelieveryBoy.visibility = View.INVISIBLE
                binding.tvTitle.text = getString(R.string.receipt)
            }else{
                binding.ivDelieveryBoy.visibility = View.VISIBLE
                binding.tvTitle.text = getString(R.string.orders)
            }


            // Only the radio button for the order's own payment method is shown and checked. The
            // confirm-payment click reads rbWallet.isChecked to decide whether a QR scan is
            // needed.
            if(orderDettailData.paymentMethod == AppConstants.COD){
                binding.rbCash.visibility = View.VISIBLE
                binding.rbWallet.visibility = View.GONE
                binding.rbCash.isChecked = true
            }else{
                binding.rbCash.visibility = View.GONE
                binding.rbWallet.visibility = View.VISIBLE
                binding.rbWallet.isChecked = true
                if (orderDettailData.status.equals("arrived")) {
                    binding.tvConfirmPayment.visibility = View.VISIBLE
                }else{
                    binding.tvConfirmPayment.visibility = View.GONE
                }

            }

            coupanDiscount = 0.0
            retsaurantList = ArrayList()
            // Only a positive promocodeDiscount is kept; a null, zero or negative value leaves
            // coupanDiscount at 0.0.
            if (orderDettailData.promocodeDiscount!=null && orderDettailData.promocodeDiscount!! >0) {
                coupanDiscount = orderDettailData.promocodeDiscount!!
            }

            // The driver card appears only once the order has an assigned driver.
            if (orderDettailData.driver_id!=null) {
                binding.llUserContact.visibility = View.VISIBLE
                setOrderUserData(orderDettailData.driver_id!!)
            }else{
                binding.llUserContact.visibility = View.GONE
            }

            // The list is replaced, not merged, on every poll. The !! requires myCart in every
            // response, and prices are drawn only when the cart has at least one line.
            mCartList.clear()
            mCartList.addAll(orderDettailData.myCart!!)
            if (mCartList.isNotEmpty()) {
               setPriceData(orderDettailData)

            }
            setAllCartData()
        }

        showEffect(binding.shimmerViewContainer, false)

        // A completed order whose driver is not yet rated ("0") stops the fetches and opens the
        // receipt with rateToDriver false. The repost chain itself keeps running until this screen
        // finishes.
        if(orderDettailData.status!=null &&orderDettailData.status.toString().equals("completed") && orderDettailData.rate_driver!=null&&orderDettailData.rate_driver.toString().equals("0") ){
            rateToDriver = false
            canHitApi = false
            onConfirmPAyment()
        }

    }

    /**
     * Fills the address, restaurant name and price rows straight from the server's totals, with no
     * local arithmetic.
     */
    private fun setPriceData(restaurantDetailData: UserOrderDetailsNew) {


        restaurantDetailData.delivery_address?.let {
            // The !! throws if delivery_address is present but its address is null; an empty
            // address leaves the previous text in place.
            if (!it.address!!.isEmpty()) {
                binding.tvUserAddress.text = restaurantDetailData.delivery_address!!.address.toString()
            }

        }

            // One TextView is created in code and swapped in on every poll. removeAllViews keeps
            // the name from being added again every six seconds.
            val textView = TextView(this)
            textView.text = "" +  restaurantDetailData.restaurantId?.restaurant_name
            binding.llRestaurantName.removeAllViews()
            binding.llRestaurantName.addView(textView)



        // The promo row is shown only when the server marks isPromoCodeApplied as true, and it
        // uses promocodeDiscountAmount rather than the coupanDiscount field.
        if(restaurantDetailData.isPromoCodeApplied == true){
            binding.llPromoDiscount.visibility = View.VISIBLE
            binding.tvPromoCode.text  =getString(R.string.coupan)+" "+ restaurantDetailData.promoCodeName
            binding.tvPromoAmount.text  = getString(R.string.currency_sign)+" "+ restaurantDetailData.promocodeDiscountAmount.getTwoDecimalString()
        }else{
            binding.llPromoDiscount.visibility = View.GONE
        }
        binding.tvSubtotalAmount.text = getString(R.string.currency_sign)+" "+ restaurantDetailData.subTotal.getTwoDecimalString()
        if(restaurantDetailData.status.equals(AppConstants.CANCELLED)){
            binding.tvDeliveryAmount.text = getString(R.string.currency_sign)+" "+ restaurantDetailData.deliveryFee.getTwoDecimalString()
            binding.tvVatAmount.text  = "$ " + restaurantDetailData.tax
            binding.tvTotalAmount.text =  getString(R.string.currency_sign)+" "+ restaurantDetailData.totalInclVat.getTwoDecimalString()
            binding.tvTotalPaymentAmount.text = getString(R.string.currency_sign)+" "+restaurantDetailData.totalInclVat.getTwoDecimalString()

        }else{
            binding.tvDeliveryAmount.text = getString(R.string.currency_sign)+" "+ restaurantDetailData.deliveryFee.getTwoDecimalString()
            binding.tvVatAmount.text  = "$ " + restaurantDetailData.tax
            binding.tvTotalAmount.text =  getString(R.string.currency_sign)+" "+ restaurantDetailData.totalInclVat.getTwoDecimalString()
            binding.tvTotalPaymentAmount.text = getString(R.string.currency_sign)+" "+restaurantDetailData.totalInclVat.getTwoDecimalString()

        }

    }


    /**
     * Turns the canCancelOrder field into the cancel button's visibility.
     */
    private fun checkCanCancelOrder() {
        if (canCancelOrder) {
            binding.tvCancelOrder.visibility = View.VISIBLE
        } else {
            binding.tvCancelOrder.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the totals locally from the history model's cart lines instead of reading server
     * totals. Subtotal, VAT through Common.taxCount, delivery fees, delivery tax and the coupon
     * discount are summed, then the price rows are written.
     */
    private fun setOrderAmount(mCartList: ArrayList<CartId>, restaurantDetailData: Order) {
        restaurantDetailData.delivery_address?.let {
            if (restaurantDetailData.delivery_address!!.address!!.isNotEmpty()) {
                binding.tvUserAddress.text = restaurantDetailData.delivery_address!!.address.toString()
            }
        }

        subtotal = 0.0
        vatCharge = 0.0
        delievery_fees = 0.0
        discounted_price = 0.0
        // The coupon fields persist across calls: a null or empty code or type keeps the earlier
        // PROMO_CODE or PROMO_COUPON_TYPE.
        restaurantDetailData.coupon_code?.let {
            if (restaurantDetailData.coupon_code != "") {
                PROMO_CODE = restaurantDetailData.coupon_discount
            }
        }

        restaurantDetailData.coupon_type?.let {
            if (restaurantDetailData.coupon_type != "") {
                PROMO_COUPON_TYPE = restaurantDetailData.coupon_type
            }
        }

        if (mCartList != null && mCartList.isNotEmpty()) {
            // totalOrder is recounted here, but only when there is at least one cart line.
            totalOrder = 0

            mCartList.forEach {
                var addToppings = 0.0
                // Each line overwrites the order's tax_applicable and tax_percent. After the loop,
                // Common.taxCount therefore uses the last line's values.
                restaurantDetailData.tax_applicable = it.tax_applicable
                restaurantDetailData.tax_percent = it.tax_percent
                // A cancelled order counts and prices every line. Otherwise only lines whose
                // status is "add" contribute.
                if (restaurantDetailData.status!!.equals(AppConstants.CANCELLED)) {
                    binding.tvOrderCancelled.visibility = View.VISIBLE
                    totalOrder += it.quantity
                    // Topping prices are summed once per line and then multiplied by quantity. For
                    // example, toppings at 1.5 and 0.5 with quantity 3 add 6.0.
                    if (it.toppings != null && it.toppings!!.isNotEmpty()) {
                        for (toppingObj in it.toppings!!) {
                            addToppings += toppingObj.price
                        }
                    }
                    // A percent coupon adds to discounted_price across lines. Any other coupon
                    // type replaces it with the line's coupan_discout, so the last such line wins.
                    if (it.isPromoCodeApplied) {
                        if (it.coupan_type!!.toLowerCase() == AppConstants.PERCENT.toLowerCase()) {
                            val prices = it.dish_id.price.times(it.quantity).toDouble()
                            val priceWithTopping = prices.plus((addToppings * it.quantity))
                            var addupPrice = 0.0
                            if (it.addup > 0) {
                                addupPrice = calculatePercentage(it.addup, prices)
                            }
                            var taxValue = 0.0
                            if (it.tax_applicable == "yes") {
                                taxValue = calculatePercentage(it.tax_percent, priceWithTopping.plus(addupPrice))
                            }

                            discounted_price = discounted_price.plus(calculatePercentage(it.coupan_discout, prices.plus(addupPrice)))
                            subtotal += priceWithTopping.plus(addupPrice)

                        } else {
                            val prices = it.dish_id.price.times(it.quantity).toDouble()
                            val priceWithTopping = prices.plus((addToppings * it.quantity))
                            discounted_price = it.coupan_discout
                            var addupPrice = 0.0
                            if (it.addup > 0) {
                                addupPrice = calculatePercentage(it.addup, prices)
                            }
                            var taxValue = 0.0
                            if (it.tax_applicable == "yes") {
                                taxValue = calculatePercentage(it.tax_percent, priceWithTopping.plus(addupPrice))
                            }
                            subtotal += priceWithTopping.plus(addupPrice)

                        }
                    } else {
                        // An amount discount subtracts discount_percentage once from the line
                        // total. For example, price 10, quantity 3 and discount 5 give prices 25.0
                        // before toppings.
                        if (it.dish_id.discount_type!!.toLowerCase() == AppConstants.AMOUNT.toLowerCase()) {
                            val prices = it.dish_id.price.times(it.quantity).toDouble().minus(it.dish_id.discount_percentage.toDouble())
                            val priceWithTopping = prices.plus((addToppings * it.quantity))
                            var addupPrice = 0.0
                            if (it.addup > 0) {
                                addupPrice = calculatePercentage(it.addup, prices)
                            }
                            var taxValue = 0.0
                            if (it.tax_applicable == "yes") {
                                taxValue = calculatePercentage(it.tax_percent, priceWithTopping.plus(addupPrice))
                            }
                            subtotal += priceWithTopping.plus(addupPrice)
                        } else if (it.dish_id.discount_type!!.toLowerCase() == AppConstants.COUPAN.toLowerCase() ||
                                it.dish_id.discount_type!!.toLowerCase() == AppConstants.PERCENT.toLowerCase()) {

                            val prices = it.dish_id.price.times(it.quantity).toDouble()
                            // Percent and COUPAN discounts reduce the line total through
                            // calculatePercentage, and addup is then taken from that reduced price
                            // instead of the full one.
                            var actualPrice = prices.toDouble().minus(calculatePercentage(it.dish_id.discount_percentage.toDouble(), prices))
                            val priceWithTopping = actualPrice.plus((addToppings * it.quantity))
                            var addupPrice = 0.0
                            if (it.addup > 0) {
                                addupPrice = calculatePercentage(it.addup, actualPrice)
                            }
                            var taxValue = 0.0
                            if (it.tax_applicable == "yes") {
                                taxValue = calculatePercentage(it.tax_percent, priceWithTopping.plus(addupPrice))
                            }

                            subtotal += priceWithTopping.plus(addupPrice)
                        } else {
                            val prices = it.dish_id.price.times(it.quantity).toDouble()
                            val priceWithTopping = prices.plus((addToppings * it.quantity))
                            var addupPrice = 0.0
                            if (it.addup > 0) {
                                addupPrice = calculatePercentage(it.addup, prices)
                            }
                            var taxValue = 0.0
                            if (it.tax_applicable == "yes") {
                                taxValue = calculatePercentage(it.tax_percent, priceWithTopping.plus(addupPrice))
                            }
                            subtotal += priceWithTopping.plus(addupPrice)
                        }
                    }

                    // Sets the promo row for each line in turn. After the loop, the
                    // coupaonDiscount check sets the row again.
                    if(discounted_price>0){
                        binding.llPromoDiscount.visibility = View.VISIBLE
                        binding.tvPromoCode.text  =getString(R.string.coupan)+" "+ restaurantDetailData.coupon_code
                        binding.tvPromoAmount.text  = getString(R.string.currency_sign)+" "+ discounted_price.getTwoDecimalString()
                    }else{
                        binding.llPromoDiscount.visibility = View.GONE
                    }



                } else {
                    binding.tvOrderCancelled.visibility = View.GONE
                    // Lines with status CANCELLED, or any status other than "add", leave subtotal,
                    // totalOrder and discounted_price untouched.
                    if (it.status != AppConstants.CANCELLED) {
                        if (it.status == "add") {
                            totalOrder += it.quantity
                            if (it.toppings != null && it.toppings!!.isNotEmpty()) {
                                for (toppingObj in it.toppings!!) {
                                    addToppings += toppingObj.price
                                }
                            }
                            if (it.isPromoCodeApplied) {
                                if (it.coupan_type!!.toLowerCase() == AppConstants.PERCENT.toLowerCase()) {
                                    val prices = it.dish_id.price.times(it.quantity).toDouble()
                                    val priceWithTopping = prices.plus((addToppings * it.quantity))
                                    var addupPrice = 0.0
                                    if (it.addup > 0) {
                                        addupPrice = calculatePercentage(it.addup, prices)
                                    }
                                    var taxValue = 0.0
                                    if (it.tax_applicable == "yes") {
                                        taxValue = calculatePercentage(it.tax_percent, priceWithTopping.plus(addupPrice))
                                    }
                                    discounted_price = discounted_price.plus(calculatePercentage(it.coupan_discout, prices.plus(addupPrice)))
                                    subtotal += priceWithTopping.plus(addupPrice)
                                } else {
                                    val prices = it.dish_id.price.times(it.quantity).toDouble()
                                    val priceWithTopping = prices.plus((addToppings * it.quantity))
                                    discounted_price = it.coupan_discout
                                    var addupPrice = 0.0
                                    if (it.addup > 0) {
                                        addupPrice = calculatePercentage(it.addup, prices)
                                    }
                                    var taxValue = 0.0
                                    if (it.tax_applicable == "yes") {
                                        taxValue = calculatePercentage(it.tax_percent, priceWithTopping.plus(addupPrice))
                                    }
                                    subtotal += priceWithTopping.plus(addupPrice)

                                }
                            } else {
                                if (it.dish_id.discount_type!!.toLowerCase() == AppConstants.AMOUNT.toLowerCase()) {
                                    val prices = it.dish_id.price.times(it.quantity).toDouble().minus(it.dish_id.discount_percentage.toDouble())
                                    val priceWithTopping = prices.plus((addToppings * it.quantity))
                                    var addupPrice = 0.0
                                    if (it.addup > 0) {
                                        addupPrice = calculatePercentage(it.addup, prices)
                                    }
                                    var taxValue = 0.0
                                    if (it.tax_applicable == "yes") {
                                        taxValue = calculatePercentage(it.tax_percent, priceWithTopping.plus(addupPrice))
                                    }
                                    subtotal += priceWithTopping.plus(addupPrice)
                                } else if (it.dish_id.discount_type!!.toLowerCase() == AppConstants.COUPAN.toLowerCase() ||
                                    it.dish_id.discount_type!!.toLowerCase() == AppConstants.PERCENT.toLowerCase()) {

                                    val prices = it.dish_id.price.times(it.quantity).toDouble()
                                    var actualPrice = prices.toDouble().minus(calculatePercentage(it.dish_id.discount_percentage.toDouble(), prices))
                                    val priceWithTopping = actualPrice.plus((addToppings * it.quantity))
                                    var addupPrice = 0.0
                                    if (it.addup > 0) {
                                        addupPrice = calculatePercentage(it.addup, actualPrice)
                                    }
                                    var taxValue = 0.0
                                    if (it.tax_applicable == "yes") {
                                        taxValue = calculatePercentage(it.tax_percent, priceWithTopping.plus(addupPrice))
                                    }
                                    subtotal += priceWithTopping.plus(addupPrice)
                                } else {
                                    val prices = it.dish_id.price.times(it.quantity).toDouble()
                                    val priceWithTopping = prices.plus((addToppings * it.quantity))
                                    var addupPrice = 0.0
                                    if (it.addup > 0) {
                                        addupPrice = calculatePercentage(it.addup, prices)
                                    }
                                    var taxValue = 0.0
                                    if (it.tax_applicable == "yes") {
                                        taxValue = calculatePercentage(it.tax_percent, priceWithTopping.plus(addupPrice))
                                    }
                                    subtotal += priceWithTopping.plus(addupPrice)
                                }
                            }
                        }
                    }


                    if(discounted_price>0){
                        binding.llPromoDiscount.visibility = View.VISIBLE
                        binding.tvPromoCode.text  =getString(R.string.coupan)+" "+ restaurantDetailData.coupon_code
                        binding.tvPromoAmount.text  = getString(R.string.currency_sign)+" "+ discounted_price.getTwoDecimalString()
                    }else{
                        binding.llPromoDiscount.visibility = View.GONE
                    }
                }

            }
        }

        // VAT is computed on the summed subtotal using the tax settings left by the last line.
        vatCharge = Common.taxCount(restaurantDetailData.tax_applicable, restaurantDetailData.tax_percent, subtotal)
        var tempNo = 0.0
        // Delivery charges from every restaurant add to the fee. Their tax goes into tempNo only
        // for restaurants with tax_applicable "yes", and tempNo appears in the VAT row but not in
        // finalCharge.
        for (i in 0 until restaurantDetailData.restaurant_wise.size) {
            delievery_fees += restaurantDetailData.restaurant_wise[i].delivery_charges
            if (restaurantDetailData.restaurant_wise[i].restaurant_id.tax_applicable == "yes") {
                tempNo += restaurantDetailData.restaurant_wise[i].delivery_charges_tax
            }
        }


        coupaonDiscount = 0.0
        // Subtotal and VAT are each passed through getTwoDecimalString and parsed back before
        // adding, so the coupon and total start from the same strings the rows display.
        val totalPrice = subtotal.getTwoDecimalString().toDouble() +
                vatCharge.getTwoDecimalString().toDouble()
        coupaonDiscount = Common.countCouponDiscount(PROMO_COUPON_TYPE, PROMO_CODE, totalPrice)
        if(coupaonDiscount>0){


            binding.llPromoDiscount.visibility = View.VISIBLE
            binding.tvPromoCode.text  =getString(R.string.coupan)+" "+ restaurantDetailData.coupon_code
            binding.tvPromoAmount.text  = getString(R.string.currency_sign)+" "+ coupaonDiscount.getTwoDecimalString()
        }else{
            binding.llPromoDiscount.visibility = View.GONE
        }
        binding.tvSubtotalAmount.text = "$ " + subtotal.getTwoDecimalString()
        // A cancelled order's total ignores the coupon. With subtotal 25.00, VAT 2.50, delivery
        // 3.00 and coupon 5.00, a cancelled order shows 30.50, while the else branch shows 25.50.
        if(restaurantDetailData.status.equals(AppConstants.CANCELLED)){

            binding.tvDeliveryAmount.text = "$ " + delievery_fees.getTwoDecimalString()
            binding.tvVatAmount.text = "$ "+ (vatCharge + tempNo).getTwoDecimalString()
            finalCharge = subtotal.getTwoDecimalString().toDouble() +
                    vatCharge.getTwoDecimalString().toDouble() +
                    delievery_fees.getTwoDecimalString().toDouble()

            binding.tvTotalAmount.text = "$ " +finalCharge.getTwoDecimalString()
            binding.tvTotalPaymentAmount.text = "$ " + finalCharge.getTwoDecimalString()
        }else{

            binding.tvDeliveryAmount.text = "$ " + delievery_fees.getTwoDecimalString()
            binding.tvVatAmount.text = "$ "+ (vatCharge + tempNo).getTwoDecimalString()
            finalCharge = totalPrice - coupaonDiscount + delievery_fees
            binding.tvTotalAmount.text = "$ " + finalCharge.getTwoDecimalString()
            binding.tvTotalPaymentAmount.text = "$ " + finalCharge.getTwoDecimalString()
        }

        try{
            if(!isFinishing){
                // Opened as a completed order, the screen shows the receipt automatically after
                // 2000 ms if the activity is still not finishing. onConfirmPAyment reads
                // userOrderDetailsNew, not the totals computed here.
                if(mFrom == AppConstants.ORDER_COMPLETED) {
                    Handler(Looper.myLooper()!!).postDelayed({
                        if (!isFinishing) {

                            onConfirmPAyment()

                        }
                    }, 2000)

                }
            }
        }catch ( ex:Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Builds the driver card. Name and email are joined with " | " when both are present, and
     * either is used alone otherwise. The picture loads only for a non-empty path.
     */
    private fun setOrderUserData(user: DriveId) {
        var userName = ""
        if (user.name != null && user.name!!.isNotEmpty()) {
            userName = user.name!!
        }
        if (user.email != null && user.email!!.isNotEmpty()) {
            if (userName.isNotEmpty()) {
                userName = userName + " | " + user.email
            } else {
                userName = user.email!!
            }
        }
        binding.tvName.text = userName
        if (user.mobile != null && user.mobile!!.isNotEmpty()) {
           driverNumber =  user.country_code + user.mobile
            binding.tvContactNumber.text = driverNumber.toString()
        }else{
            binding.tvContactNumber.text  = ""
        }

        if (user.profile_picture != null && user.profile_picture!!.isNotEmpty()) {
            val image = user.profile_picture!!
            onLoadImage(image, binding.ivUserImage)
        }
    }

    /**
     * parseActivityResult returns null for request codes that are not the scanner's, and those go
     * to super. A null contents means no code was read, which is reported as a failure. A scanned
     * code confirms the payment with the WALLET method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                viewModel.onConfirmPayment(AppConstants.WALLET,result.contents)
            } else {
                onFailure(getString(R.string.scanning_failed))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
