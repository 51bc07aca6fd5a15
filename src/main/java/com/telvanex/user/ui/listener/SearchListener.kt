/*
 * Callbacks for search results: SearchData, category products as Dish lists, restaurant taps, and
 * the dish cart, topping, share, like and comment members. It also receives cart state in the same
 * three forms as HomeListener: a ViewCartData, a list of CartData entities and a no-cart flag.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.allsearch.SearchData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.viewcart.ViewCartData

interface SearchListener {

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

    /**
     * addOnId comes first and toppingId second. Both are Long, so the compiler does not check
     * argument order.
     */
    fun onRemoveSingle(addOnId: Long, toppingId: Long)
    fun onAddSingle(addOnId: Long, toppingId: Long)

    fun ongetCartData(type: String, cartData: AddToCartData)

    /**
     * Shares without an image URL, unlike FoodCategoryListener, AllListener and
     * SingleDishListener.
     */
    fun onShare(pos: Int, dishId: String, restaurantId: String)
    fun onSuccessShare()
    fun onSearch()
    fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String)
    fun onCategoryProductSuccess(products: ArrayList<Dish>)
    fun onItemLiked (isLiked : Boolean)
    fun onItemFavourite (isFavourite : Boolean)
    fun noCartAtMoment(isNoCart: Boolean)
    fun updateCartViewFromResponse(myCart: ArrayList<CartData>)
    fun onSuccessCartApi(viewCartData: ViewCartData)

    fun onAddComment(dish_id: String, restaurant_id: String)


}
