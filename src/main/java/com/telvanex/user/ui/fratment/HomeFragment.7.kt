package com.telvanex.user.ui.fratment

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.telvanex.restaurant.ui.adapters.HomeRecommendedAdapter
import com.telvanex.restaurant.ui.adapters.HomeTopOrderAdapter
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.AddToCart
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.databinding.FragmentHomeBinding
import com.telvanex.user.ui.activity.MyCartActivity
import com.telvanex.user.ui.adapter.ItemHomeToppingsAdapter
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.ui.viewmodel.HomeViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.AppConstants.Companion.ADD
import com.telvanex.user.util.AppConstants.Companion.INCREASE
import com.telvanex.user.util.AppConstants.Companion.TYPE_RECCOMENDED
import com.telvanex.user.util.AppConstants.Companion.TYPE_SPECIAL
import com.telvanex.user.util.AppConstants.Companion.TYPE_TOP
import com.telvanex.user.util.AnimAtionAddTOCart
import com.telvanex.user.util.showAlertSpecificOrder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.kodein.di.KodeinAware

class HomeFragment : BaseFragment(), KodeinAware, HomeListener {
    lateinit var viewModel: HomeViewModel

    private lateinit var mHomeTopOrderAdapter: HomeTopOrderAdapter
    private lateinit var mHomeRecommendedAdapter: HomeRecommendedAdapter
    private lateinit var mHomeSpecialAdapter: HomeRecommendedAdapter
    private var mToppingsAdapter: ItemHomeToppingsAdapter? = null

    private val mTopOrderList: ArrayList<Dish> = ArrayList<Dish>()
    private val mReccomendedList: ArrayList<Dish> = ArrayList<Dish>()
    private val mSpecialList: ArrayList<Dish> = ArrayList<Dish>()
    private var mCartList: ArrayList<CartData> = ArrayList<CartData>()
    private var mSingleList: ArrayList<SingleSelection>? = null
    private var selectedTopings: ArrayList<Long>? = null
    private var mAddOnOptionList: ArrayList<AddOnOptions>? = null

    /**
     * SELECTION_TYPE, SELECTED_POSITION and SELECTED_DISH record which list and row started the
     * last add or remove. ongetCartData reads them when the response arrives, so a second tap
     * before then overwrites them.
     */
    private var SELECTION_TYPE: String? = null
    private var SELECTED_POSITION = 0
    private var SELECTED_DISH: Dish? = null

    private var binding: FragmentHomeBinding? = null

    private var dialo_force: Dialog? = null

    /**
     * Any earlier update dialog is dismissed first, so only one instance is ever open.
     */
    private fun dialogForceUpdate(str: String) {
        if (dialo_force != null) {
            dialo_force!!.dismiss()
            dialo_force = null
        }
        dialo_force = Dialog(requireContext())
        val reference: Dialog = dialo_force!!
        reference.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reference.setContentView(R.layout.dialog_go_to_cart_alert)
        val tv_description = reference.findViewById<TextView>(R.id.tv_description)

        tv_description.setText(str)

        val tv_go_to_cart = reference.findViewById<TextView>(R.id.tv_go_to_cart)

        tv_go_to_cart.setText(getString(R.string.go))

        val tv_cancel = reference.findViewById<TextView>(R.id.tv_cancel)

        tv_cancel.visibility = View.GONE

        if (reference.window != null) {
            reference.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            reference.window!!.clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            val wlp = reference.window!!.attributes
            wlp.gravity = 17
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlp.dimAmount = 0.2f
            reference.window!!.attributes = wlp
        }
        // The dialog cannot be cancelled and its cancel button is hidden. The only way out is the
        // go button.
        reference.setCancelable(false)
        reference.setCanceledOnTouchOutside(false)
        val tv_go_to_cart_ = reference.findViewById<TextView>(R.id.tv_go_to_cart)

        tv_go_to_cart_?.setOnClickListener {
            getDialo_force()?.dismiss()
            val appPackageName = requireActivity().packageName // getPackageName() from Context or Activity object
            try {

                // This opens the Play Store page for this app's own package. If no activity can
                // handle the link, the exception is swallowed and nothing opens, because the
                // dialog is already dismissed.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
            }

        }
        // The dialog is not shown while the activity is finishing, since showing it then would
        // fail.
        if (dialo_force != null && !requireActivity().isFinishing) dialo_force!!.show()

    }

    private fun goToCart() {
        // With an empty cart, this does nothing.
        if (mCartList.size > 0) {
            startActivity(Intent(requireContext(), MyCartActivity::class.java))
        }
    }

    override fun ongetCartData(type: String, cartData: AddToCartData) {

        if (INCREASE == type) {
            showAlertSpecificOrder(cartData.cart, requireContext())
        }
        hideProgress()
        // When the response reports multiple entries, no local quantity is touched. Only the
        // go-to-cart dialog is shown.
        if (cartData.multiple) {
            goToCartDialog()
        } else {
            // The change is +1 only when type equals INCREASE. Every other type subtracts one.
            val count: Int = (
                    if (type == INCREASE) {
                        1
                    } else {
                        -1
                    }
                    )
            // A dish can appear in several lists. After changing the tapped recommended row, the
            // entry with the same _id in the top-order list gets the same change, so both rows
            // show one quantity.
            if (TYPE_RECCOMENDED == SELECTION_TYPE) {
                mReccomendedList[SELECTED_POSITION].quantity =
                    mReccomendedList[SELECTED_POSITION].quantity + count
                val i: Long = mReccomendedList[SELECTED_POSITION]._id
                if (!mTopOrderList.isEmpty()) {
                    for (size in mTopOrderList.indices) {
                        if (i == mTopOrderList[size]._id) {
                            mTopOrderList[size].quantity =
                                mTopOrderList[size].quantity + count
                            break
                        }
                    }
                }
            } else if (TYPE_SPECIAL == SELECTION_TYPE) {
                mSpecialList[SELECTED_POSITION].quantity =
                    mSpecialList[SELECTED_POSITION].quantity + count
                val i: Long = mSpecialList[SELECTED_POSITION]._id
                if (!mSpecialList.isEmpty()) {
                    for (size in mSpecialList.indices) {
                        if (i == mSpecialList[size]._id) {
                            mSpecialList[size].quantity =
                                mSpecialList[size].quantity + count
                            break
                        }
                    }
                }
            } else if (TYPE_TOP == SELECTION_TYPE) {
                mTopOrderList[SELECTED_POSITION].quantity =
                    mTopOrderList[SELECTED_POSITION].quantity + count
                val i: Long = mTopOrderList[SELECTED_POSITION]._id
                if (!mTopOrderList.isEmpty()) {
                    for (size in mTopOrderList.indices) {
                        if (i == mTopOrderList[size]._id) {
                            mTopOrderList[size].quantity =
                                mTopOrderList[size].quantity + count
                            break
                        }
                    }
                }
            } else {
                // This branch covers taps from outside the three typed lists. It finds the dish by
                // SELECTED_DISH's _id and adjusts the matching recommended and top-order rows, if
                // any.
                val i: Long = SELECTED_DISH!!._id
                if (!mReccomendedList.isEmpty()) {
                    for (size in mReccomendedList.indices) {
                        if (i == mReccomendedList[size]._id) {
                            mReccomendedList[size].quantity =
                                mReccomendedList[size].quantity + count
                            break
                        }
                    }
                }
                if (!mTopOrderList.isEmpty()) {
                    for (size in mTopOrderList.indices) {
                        if (i == mTopOrderList[size]._id) {
                            mTopOrderList[size].quantity =
                                mTopOrderList[size].quantity + count
                            break
                        }
                    }
                }
            }
            // The local cart is replaced by the one in the response. The add animation runs only
            // when that cart is non-empty and a view was stored in AppConstants.selectedView.
            cartData.cart?.apply {
                mCartList = this
                if (!mCartList.isNullOrEmpty() && AppConstants.selectedView != null) {
                    val selectedView = AppConstants.selectedView!!
                    AnimAtionAddTOCart(selectedView, binding!!.tvCount, requireActivity())
                }
                updateCartview(mCartList)

            }

            // All three adapters are refreshed, because a quantity change can touch rows in any of
            // the lists.
            updatEAllProductList()
            mHomeTopOrderAdapter.notifyDataSetChanged()
            mHomeRecommendedAdapter.notifyDataSetChanged()
            mHomeSpecialAdapter.notifyDataSetChanged()
        }
    }

    private fun onBottomLyoutBehaviour(type: String, from: String, dish: Dish, position: Int) {
        // A dish with options already in the cart opens the repeat sheet. Otherwise it opens the
        // toppings sheet to pick options. A dish without options is added at once with an empty
        // toppings list.
        if (dish.options != null && dish.options.isNotEmpty()) {
            if (dish.quantity > 0)
                showRepeatBottomSheet()
            else
                setBottomSheetData(dish)
        } else {

            val addToCart = AddToCart().also {
                it.dish_id = dish._id
                it.restaurant_id = dish.restaurant_id._id.toString()
                it.toppings = ArrayList()
            }

            // An empty cart skips the check. A cart holding another restaurant's items shows the
            // force-add dialog instead of adding.
            if (mCartList.isNotEmpty()) {
                if (!viewModel.isSameRes(dish.restaurant_id._id!!, mCartList)) {
                    showForceAddToCart(addToCart)
                    return
                }
            }

            viewModel.addOrUpdateCart(ADD, addToCart)
        }
    }

    /**
     * useSecondary and the request are handed unchanged to the add button's listener. The clear
     * button only dismisses the dialog.
     */
    fun showForceAddToCart(addToCart: AddToCart, useSecondary: Boolean = false) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_force_add_to_cart_alert)
        dialog.setCancelable(true)

        val tvClear = dialog.findViewById<TextView>(R.id.tv_clear)
        tvClear.setOnClickListener(
            ForceAddDismissListener(
                dialog
            ))

        val tvAdd = dialog.findViewById<TextView>(R.id.tv_add)
        tvAdd.setOnClickListener(
            ForceAddApplyListener(
                dialog,
                this,
                useSecondary,
                addToCart
            ))

        dialog.show()
    }


    /**
     * The repeat sheet toggles in the same way: expanded becomes hidden, and any other state
     * becomes expanded.
     */
    private fun showRepeatBottomSheet() {
        if (bottomSheetBehaviorRepeat!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            dimeffect(true)
        } else {
            bottomSheetBehaviorRepeat!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        }
    }

    private fun setBottomSheetData(item: Dish) {
        mSingleList = ArrayList()
        mSingleList!!.clear()
        val allCategories: ArrayList<AddOnOptions>? = item!!.options
        for (i in allCategories!!.indices) {
            // Mandatory single-choice add-ons start with their first topping selected
            val isSingle =
                allCategories[i].addon_type == "single" && allCategories[i].selectable == "mandatory"

            for (j in allCategories[i].toppings.indices) {
                if (isSingle && j == 0) {
                    onAddSingle(allCategories.get(i)._id!!, allCategories!!.get(i).toppings.get(j)._id!!)
                    allCategories.get(i).toppings.get(j).selected = true
                } else {
                    // Every topping that is not preselected is cleared, so choices from an earlier
                    // opening of the sheet don't carry over.
                    allCategories.get(i).toppings.get(j).selected = false
                }
            }
        }

        selectedTopings = ArrayList()
        selectedTopings!!.clear()
        mAddOnOptionList = ArrayList()
        mAddOnOptionList!!.clear()
        // mAddOnOptionList is the dish's own options list, so the selected flags set above live on
        // the dish object itself.
        mAddOnOptionList = allCategories
        mToppingsAdapter!!.setAppList(allCategories)
        // The toppings sheet toggles: a call while it is expanded hides it and removes the dim.
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            dimeffect(true)
        } else {
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            dimeffect(false)
        }
    }


    /**
     * An exception while choosing between the sheets and direct add is printed and swallowed, so
     * the tap has no visible effect.
     */
    override fun onProductAdd(type: String, from: String, dish: Dish, position: Int) {
        try {
            SELECTION_TYPE = type
            SELECTED_POSITION = position
            SELECTED_DISH = dish
            onBottomLyoutBehaviour(type, from, dish, position)

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    override fun onProductRemove(type: String, from: String, dish: Dish, position: Int) {
        SELECTION_TYPE = type
        SELECTED_POSITION = position
        SELECTED_DISH = dish

        // Only dish_id is sent. The outcome comes back through ongetCartData.
        viewModel.canDecrease(AddToCart().also {
            it.dish_id = dish._id
        })
    }

    private var bottomSheetBehaviorRepeat: BottomSheetBehavior<LinearLayout>? = null
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * This hides only the toppings sheet, not the repeat sheet. It needs bottomSheetBehavior to be
     * set already.
     */
    fun hideBottomSheet() {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        dimeffect(false)
    }

}
