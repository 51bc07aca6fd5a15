/*
 * Shows the cart grouped by restaurant. Each row is a restaurant heading that holds its own nested
 * RecyclerView, and a MyCartAdapter in that list shows the restaurant's cart lines. setAppList
 * swaps in the grouped list and a promo flag. Each bind then hands one group's lines, fixed-cart
 * data and that flag to the nested adapter. Expansion state lives on each RestaurantWiseList, so
 * it survives row recycling, and showMore redraws the toggle row and tells the nested adapter to
 * match.
 */
package com.telvanex.restaurant.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.addtocart.RestaurantWiseList
import com.telvanex.user.databinding.ItemCartHeadingBinding
import com.telvanex.user.ui.listener.MyCartListener

/**
 * One heading per restaurant of the cart, each nesting a MyCartAdapter for that restaurant's lines.
 */
class CartListAdapter(
    private val mContext: Context,
    private var listener: MyCartListener
) : RecyclerView.Adapter<CartListAdapter.HeadingHolder>() {

    var list: ArrayList<RestaurantWiseList> = ArrayList()
    private var isPromoCodeApplied = false

    /**
     * Keeps the caller's list itself, not a copy, and rebinds every heading so each nested adapter
     * receives the new promo flag.
     */
    fun setAppList(restaurantList: ArrayList<RestaurantWiseList>, promoCodeApplied: Boolean) {
        list = restaurantList
        isPromoCodeApplied = promoCodeApplied
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadingHolder {
        val binding = ItemCartHeadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.rvCartItem.layoutManager = LinearLayoutManager(mContext)
        // Created once per holder. bind reuses it through a cast, so every heading's nested list
        // must keep a MyCartAdapter.
        binding.rvCartItem.adapter = MyCartAdapter(mContext, listener)
        return HeadingHolder(binding)
    }

    override fun onBindViewHolder(holder: HeadingHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class HeadingHolder(private val binding: ItemCartHeadingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RestaurantWiseList) {
            binding.cartdata = item.retaurant
            binding.tvRestaurantName.text = item.retaurant.restaurant_name
            val openRestaurant = View.OnClickListener { listener.saveRestaurantId(item.restaurantId) }
            binding.tvRestaurantName.setOnClickListener(openRestaurant)
            binding.tvGoToRestaurantMenu.setOnClickListener(openRestaurant)
            val cartAdapter = binding.rvCartItem.adapter as MyCartAdapter
            cartAdapter.setAppList(item.cartDataList, item.fixedCart, isPromoCodeApplied)
            // MyCartAdapter shows two lines until expanded; the rest are counted on the "more" row.
            showMore(item, cartAdapter)
            binding.rlMore.setOnClickListener {
                // Flips the flag on the data item, not the holder, so a recycled holder that
                // rebinds this group restores the same state.
                item.isExpanded = !item.isExpanded
                showMore(item, cartAdapter)
            }
        }

        private fun showMore(item: RestaurantWiseList, cartAdapter: MyCartAdapter) {
            binding.rlMore.visibility = if (item.cartDataList.size > 2) View.VISIBLE else View.GONE
            binding.tvCount.visibility = if (item.isExpanded) View.GONE else View.VISIBLE
            // Counts the lines beyond the first two: 5 lines shows 3. With 2 or fewer lines the
            // whole "more" row is hidden.
            binding.tvCount.text = (item.cartDataList.size - 2).toString()
            binding.ivMore.setImageResource(if (item.isExpanded) R.drawable.arrow_down else R.drawable.arrow_downs)
            cartAdapter.setExpanded(item.isExpanded)
        }
    }
}
