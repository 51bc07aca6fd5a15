/*
 * Shows the cart as a RecyclerView list and sends row clicks back through MyCartListener.
 * setAppList supplies two lists that are read at the same index. The displayed CartData fills each
 * row's image, name, quantity, toppings and prices. The entry of fixedCartList at that index is
 * what the change-option click sends on. How many rows appear depends on the flag
 * AppConstants.isExpanded, which setExpanded writes; while it is off, at most two rows show. A
 * promo-code flag hides the struck-through price row.
 */
package com.telvanex.restaurant.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.addtocart.AddOnId
import com.telvanex.user.data.network.responses.viewcart.ToppingDetailData
import com.telvanex.user.databinding.ItemMyCartBinding
import com.telvanex.user.ui.listener.MyCartListener
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.strikethrough
import com.google.gson.Gson
import java.util.Locale

/**
 * Every row uses one view type and one holder; mContext supplies string and colour resources, and
 * listener receives every click and image-load request.
 */
class MyCartAdapter(
    private val mContext: Context,
    private var listener: MyCartListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, the price row that gets struck through is hidden for every row.
     */
    private var isPromoCodeApplied: Boolean = false
    private var mCategoryList: ArrayList<CartData> = ArrayList()
    /**
     * Read in parallel with mCategoryList by position; its entry becomes the tag of the
     * change-option button, so options open with this copy rather than the displayed one.
     */
    private var fixedCartList: ArrayList<CartData> = ArrayList()

    private var greenColor: Int = ContextCompat.getColor(
        mContext,
        R.color.text_color_green
    )

    private var yellowColor: Int = ContextCompat.getColor(
        mContext,
        R.color.text_color_yellow
    )

    /**
     * Stores the given list references as they are and redraws every row; both lists should cover
     * the same positions, because onBindViewHolder indexes them together.
     */
    fun setAppList(
        categoryModel: ArrayList<CartData>,
        fixedCartList: ArrayList<CartData>,
        promoCodeApplied: Boolean
    ) {
        mCategoryList = categoryModel
        this.fixedCartList = fixedCartList
        isPromoCodeApplied = promoCodeApplied
        notifyDataSetChanged()
    }

    fun setExpanded(isexpand: Boolean) {

        // This flag lives in AppConstants, not in the adapter, so any code that reads or writes it
        // there shares the same value.
        AppConstants.isExpanded = isexpand

        notifyDataSetChanged()

    }

    /**
     * Row count examples: an empty list gives 0, expanded with 5 items gives 5, collapsed with 5
     * items gives 2, and collapsed with 1 item gives 1.
     */
    override fun getItemCount() = when {
        mCategoryList.isNullOrEmpty() -> {
            mCategoryList.size
        }

        AppConstants.isExpanded -> {
            mCategoryList.size
        }

        mCategoryList.size > 1 -> {
            2
        }

        else -> {
            mCategoryList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewData = mCategoryList[position]
        // Throws IndexOutOfBoundsException if fixedCartList is shorter than the number of visible
        // rows.
        val fixedCartData = fixedCartList[position]


        (holder as RecyclerHolderCatIcon).bind(mContext, itemViewData, fixedCartData, listener)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {
        val binding: ItemMyCartBinding =
            ItemMyCartBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return RecyclerHolderCatIcon(binding)
    }

    /**
     * Inner, so bind can read isPromoCodeApplied from the adapter.
     */
    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemMyCartBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            mContext: Context, appInfo: CartData,
            fixedCartData: CartData, listener: MyCartListener?
        ) {
            applicationBinding.cartdata = appInfo
            // A cart entry without a dish fails here with a NullPointerException.
            val dish = appInfo.dish_id!!

            // Holders are reused, so the previous row's image is cleared before the new one loads
            // or when no image exists.
            applicationBinding.ivProductImage.setImageDrawable(null)
            if (!dish.dish_images.isNullOrEmpty()) {
                // When the dish has a list of images, the last one in it is shown; dish.image is
                // used only when that list is empty.
                val imageUrl = dish.dish_images[dish.dish_images.size - 1]
                listener!!.onLoadImage(imageUrl, applicationBinding.ivProductImage)
            } else if (!dish.image.isNullOrEmpty()) {
                listener!!.onLoadImage(dish.image, applicationBinding.ivProductImage)
            }

            // Click handlers read the data from the view's tag when clicked, so they always act on
            // the data from the latest bind of this recycled holder.
            applicationBinding.tvChangeOption.tag = fixedCartData
            applicationBinding.tvChangeOption.setOnClickListener {
                val data = it.tag as CartData
                // The click does nothing when the fixed entry's dish has no options.
                if (!data.dish_id!!.options.isNullOrEmpty()) {
                    listener!!.onOpenAddOptions(data)
                }
            }

            applicationBinding.ivPlus.tag = appInfo
            applicationBinding.ivPlus.setOnClickListener {
                val data = it.tag as CartData
                listener!!.onIncreaseOrDecrease(AppConstants.INCREASE, data)
            }


            applicationBinding.ivMinus.tag = appInfo
            applicationBinding.ivMinus.setOnClickListener {
                val data = it.tag as CartData
                listener!!.onIncreaseOrDecrease(AppConstants.DECREASE, data)
            }


            applicationBinding.tvProductName.text = dish.name

            applicationBinding.tvSelectedItem.text = appInfo.quantity.toString()

            if (!dish.options.isNullOrEmpty()) {
                applicationBinding.tvChangeOption.visibility = View.VISIBLE
            } else {
                applicationBinding.tvChangeOption.visibility = View.GONE
            }


            // Toppings are grouped by add-on id. Each addon_id is turned into JSON and back into
            // AddOnId to read _id and addon_name, and names are not repeated within a group.
            // Example: (A, cheese), (A, olives), (B, ketchup), (A, cheese) gives A with cheese and
            // olives, and B with ketchup.
            if (!appInfo.toppings.isNullOrEmpty()) {

                val toppingList: ArrayList<ToppingDetailData> = ArrayList()

                for (i in appInfo.toppings!!) {
                    val data = Gson().toJson(i.addon_id)
                    val top = Gson().fromJson(data, AddOnId::class.java)
                    if (toppingList.isEmpty()) {
                        val toppingData = ToppingDetailData()
                        toppingData.id = top._id
                        toppingData.name = top.addon_name

                        var toppingNameList = ArrayList<String>()
                        toppingNameList.add(i.topping_name)
                        toppingData.nameList = toppingNameList
                        toppingList.add(toppingData)
                    } else {
                        // The list may grow inside this loop, so only the entries present at its start are visited
                        for (n in 0 until toppingList.size) {

                            if (toppingList[n].id == top._id) {
                                val data = toppingList[n]

                                var toppingNameList = data.nameList
                                var addName = true
                                for (k in toppingNameList!!) {
                                    if (k == i.topping_name) {
                                        addName = false
                                        break
                                    }
                                }
                                if (addName) {
                                    toppingNameList.add(i.topping_name)
                                }
                                data.nameList = toppingNameList
                                toppingList.set(n, data)

                            } else {
                                val toppingData = ToppingDetailData()
                                toppingData.id = top._id
                                toppingData.name = top.addon_name

                                var toppingNameList = ArrayList<String>()
                                toppingNameList.add(i.topping_name)
                                toppingData.nameList = toppingNameList
                                var toAdd = true
                                for (k in toppingList) {
                                    if (k.id == toppingData.id) {
                                        toAdd = false
                                        break
                                    }
                                }
                                if (toAdd) {
                                    toppingList.add(toppingData)
                                }
                            }
                        }
                    }
                }
                // Each group's add-on name is followed by its topping names, all joined with
                // commas, for example "A, cheese, olives, B, ketchup".
                if (!toppingList.isNullOrEmpty()) {
                    var toppingsListString = ArrayList<String?>()
                    for (i in 0 until toppingList.size) {
                        toppingsListString.add(toppingList?.get(i)?.name)
                        for (j in 0 until toppingList[i].nameList!!.size) {
                            toppingsListString.add(toppingList[i].nameList?.get(j))
                        }
                    }
                    applicationBinding.tvProductToppings.text =
                        toppingsListString.joinToString(", ") { it!! }

                    applicationBinding.tvProductToppings.visibility = View.VISIBLE
                } else {
                    applicationBinding.tvProductToppings.visibility = View.GONE
                    // Cleared as well as hidden, so a recycled row never keeps another item's
                    // toppings.
                    applicationBinding.tvProductToppings.text = ""
                }


            } else {
                applicationBinding.tvProductToppings.visibility = View.GONE
                applicationBinding.tvProductToppings.text = ""
            }

            var totalPrice = 0.0
            if (!appInfo.toppings.isNullOrEmpty()) {
                for (topping in 0 until appInfo.toppings!!.size) {
                    totalPrice =
                        totalPrice + (appInfo.toppings!![topping].price)
                }
            }
            // With a promo code, the price row is hidden whatever the dish's discount. Otherwise
            // it is hidden only when discount_type equals AppConstants.NONE, compared in lower
            // case using the default locale.
            if (isPromoCodeApplied) {
                applicationBinding.rlDiscountPrice.visibility = View.GONE

            } else {
                if (dish.discount_type!!.lowercase(Locale.getDefault()) == AppConstants.NONE!!.lowercase(Locale.getDefault())) {
                    applicationBinding.rlDiscountPrice.visibility = View.GONE
                } else {
                    applicationBinding.rlDiscountPrice.visibility = View.VISIBLE
                    applicationBinding.tvDiscountPrice.visibility = View.VISIBLE
                    // cartitemPrice goes into the row that is struck through below, while tvPrice
                    // always shows cartItemPriceDiscounted.
                    applicationBinding.tvDiscountPrice.text =
                        mContext.getString(R.string.currency_sign) + " " + getTwoDecimalString(
                            appInfo.cartitemPrice
                        )
                }
            }

            applicationBinding.tvPrice.text =
                mContext.getString(R.string.currency_sign) + " " + getTwoDecimalString(
                    appInfo.cartItemPriceDiscounted
                )

            // The strikethrough is applied on every bind, even when the discount row is hidden.
            applicationBinding.tvDiscountPrice.strikethrough()


        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever its position changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
