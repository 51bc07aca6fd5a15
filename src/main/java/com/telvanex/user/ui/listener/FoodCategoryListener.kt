/*
 * Callbacks for a view that receives a SearchData result and category products as Dish lists, and
 * that handles taps on Restaurants. It also has the usual dish cart, topping, share, like and
 * comment members. onSearch takes no arguments, so any query text must come from the implementer's
 * own state.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.allsearch.SearchData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants

interface FoodCategoryListener {

    fun onProductAdd(type: String, from: String, dish: Dish, position: Int)

    fun onProductRemove(type: String, from: String, dish: Dish, position: Int)

    fun onStarted()

    fun onLoadImage(image: String, imageView: ImageView)

    fun onSuccess(searchData: SearchData)

    fun onItemClick(restaurants: Restaurants)

    fun onFailure(message: String)

    fun openSingleDish(dish_id : String, restaurant_id : String)

    fun onToppingAdded(id: Long)

    fun onAddToppings(addOnList: ArrayList<AddOnOptions>)

    fun onToppingRemoved(id: Long)

    fun onRemoveSingle(addOnId: Long, toppingId: Long)
    fun onAddSingle(addOnId: Long, toppingId: Long)

    fun ongetCartData(type: String, cartData: AddToCartData)

    /**
     * Unlike SearchListener's onShare, this one takes an imageUrl. Otherwise the two interfaces
     * differ only by SearchListener's three extra cart-state callbacks.
     */
    fun onShare(pos: Int, dishId: String, restaurantId: String, imageUrl: String)
    fun onSuccessShare()
    fun onSearch()
    fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String)
    fun onCategoryProductSuccess(products: ArrayList<Dish>)
    fun onItemLiked (isLiked : Boolean)
    fun onItemFavourite (isFavourite : Boolean)

    fun onAddComment(dish_id: String, restaurant_id: String)
}
