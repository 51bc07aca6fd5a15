package com.telvanex.user.ui.activity

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.newRes.MyCart
import com.telvanex.user.data.network.responses.newRes.UserOrderDetailsNew
import com.telvanex.user.data.socket.SocketListener
import com.telvanex.user.databinding.ActivityLiveTrackingBinding
import com.telvanex.user.ui.adapter.CustomeOrderDetailAdapterNew
import com.telvanex.user.ui.listener.CustomerDetailListener
import com.telvanex.user.ui.listener.LiveTrackingListener
import com.telvanex.user.util.AppConstants
import com.google.android.gms.maps.OnMapReadyCallback
import org.kodein.di.KodeinAware

@Suppress("DEPRECATION")
class LiveTrackingActivity : BaseActivity(), OnMapReadyCallback, LiveTrackingListener,
    KodeinAware, CustomerDetailListener, SocketListener {

    var dashboardOrderData: UserOrderDetailsNew? = null
    var countDownStart = 0
    private var promoDialog: Dialog? = null
    private lateinit var mMyCartAdapter: CustomeOrderDetailAdapterNew
    var binding: ActivityLiveTrackingBinding? = null
    private var coupanDiscount = 0.0
    private var mCartList: ArrayList<MyCart>? = null
    private var retsaurantList: ArrayList<String>? = null
    private fun setOrderDetailData(data: UserOrderDetailsNew) {
        // The discount is reset on every call and set only for a positive promo code discount.
        coupanDiscount = 0.00

        retsaurantList = ArrayList()
        if (data.promocodeDiscount != null) {
            if (data.promocodeDiscount!! > 0) {
                coupanDiscount = data.promocodeDiscount!!.toDouble()
            }
        }

        // The contact row is shown only when a driver is assigned.
        data.driver_id?.let {
            binding!!.llUserContact.visibility = View.VISIBLE
            setOrderUserData(it)
        } ?: run {
            binding!!.llUserContact.visibility = View.GONE
        }


        mCartList = ArrayList()

        if (!data.myCart.isNullOrEmpty())
            mCartList!!.addAll(data.myCart!!)
        if (mCartList!!.isNotEmpty()) {
            setOrderAmount(data)
        }
        setAllCartData(data)

        // The rows are cleared first so repeated updates don't stack duplicate labels.
        binding!!.llRestaurantName.removeAllViews()

        var restName2 = ""

        restName2 = "" + data.restaurantId!!.restaurant_name

        val textView2 = TextView(this)
        textView2.text = restName2
        binding!!.llRestaurantName.addView(textView2)

        val textView1 = TextView(this)
        textView1.text = "Km " + data.distance
        binding!!.llRestaurantDistance.removeAllViews()
        binding!!.llRestaurantDistance.addView(textView1)


        if (retsaurantList!!.isNotEmpty()) {
            if (retsaurantList!!.size == 2)
                binding!!.view2.visibility = View.VISIBLE
            if (retsaurantList!!.size == 3) {
                binding!!.view2.visibility = View.VISIBLE
                binding!!.view3.visibility = View.VISIBLE
            }

        }
        // The rejection prompt appears only while the dashboard copy of the order is still
        // "pending". Once the order is accepted, the method returns before checking items.
        if (dashboardOrderData?.status == "pending") {
            if (data.status == AppConstants.ORDER_ACCEPTED)
                return
            if (data.myCart?.size!! > 0) {
                val myCart = data.myCart!!
                if (myCart.any { it.status == "rejected by restaurant" }) {
                    var message = ""
                    val orderID = dashboardOrderData?.get_id()
                    val restaurant_id = data.restaurantId?.get_id()
                    var count = 0
                    for (cart in myCart) {
                        if (cart.status == "rejected by restaurant") {
                            count++
                            message = cart.reason.toString()
                        }
                    }
                    // If every item is rejected, the dialog gets an empty item list. Otherwise it
                    // gets the whole cart. For example, 1 rejected item out of 3 gives count 1,
                    // which is not 3, so all 3 items are passed.
                    if (count == data.myCart?.size) {
                        message = "All item rejected by the restaurant #${orderID}"
                        orderID?.let { id ->
                            restaurant_id?.let { orderDetailDialog(message, ArrayList(), id.toLong(), it) }
                        }

                    } else {

                        // The reason quoted is the last rejected item's reason, because the loop
                        // overwrites it on each match.
                        message =
                            "Your food " + getString(R.string.has_been_rejected) + " " + getString(
                                R.string.due_to
                            ) + " " + message + ". \n" + getString(R.string.please_confirm_order_or_cancel)
                        orderID?.let { id ->
                            restaurant_id?.let { orderDetailDialog(message, ArrayList(myCart), id.toLong(), it) }
                        }
                    }


                }
            }

        }


    }

    /**
     * Finishing and then starting this activity's own intent reopens the screen, so the accepted
     * order loads again from scratch.
     */
    override fun onAcceptOrder(message: String) {
        promoDialog?.dismiss()
        hideProgress()
        dismiss()
        this.finish()
        startActivity(this.intent)
    }

    /**
     * A rejection closes the screen without reopening it.
     */
    override fun onRejectOrder(message: String) {
        hideProgress()
        dismiss()
        this.finish()
    }

    private fun setAllCartData(cartSummary: UserOrderDetailsNew?) {
        if (!mCartList.isNullOrEmpty()) {
            // Only four items fit in the view, and the rest are counted. For example, 6 items
            // shows "2".
            if (mCartList!!.size > 4) {
                binding!!.tvCount.text = (mCartList!!.size - 4).toString()
                binding!!.rlMore.visibility = View.VISIBLE
            } else {
                binding!!.rlMore.visibility = View.GONE
            }

            if (cartSummary != null) {
                // When isPromoCodeApplied is null, the adapter's list is left unchanged.
                cartSummary.isPromoCodeApplied?.let {
                    mMyCartAdapter.setAppList(mCartList!!, it)
                }
            } else {
                mMyCartAdapter.setAppList(mCartList!!, false)
            }

            binding!!.rvMyCart.visibility = View.VISIBLE
            binding!!.rlCartItem.visibility = View.VISIBLE
        } else {
            binding!!.rvMyCart.visibility = View.GONE
            binding!!.rlCartItem.visibility = View.GONE
        }
    }




}
