/*
 * Callbacks for favourite items. It has the same cart, topping, share, like and comment members as
 * AllListener, but its list results arrive as FavouriteItemData rather than Dish. Cart changes
 * still take a Dish and a position, so code that holds FavouriteItemData rows must supply a Dish
 * to call them.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.favourite.FavouriteItemData

interface FavouriteFoodListener {

    fun onProductAdd(type: String, from: String, dish: Dish, position: Int)

    fun onProductRemove(type: String, from: String, dish: Dish, position: Int)

    fun onStarted()

    fun onLoadImage(image: String, imageView: ImageView)

    fun onSuccess(favouriteItems: ArrayList<FavouriteItemData>)

    fun onFailure(message: String)

    fun openSingleDish(dish_id: String, restaurant_id: String)

    fun onToppingAdded(id: Long)

    fun onAddToppings(addOnList: ArrayList<AddOnOptions>)

    fun onToppingRemoved(id: Long)

    fun onRemoveSingle(addOnId: Long, toppingId: Long)
    fun onAddSingle(addOnId: Long, toppingId: Long)

    fun ongetCartData(type: String, cartData: AddToCartData)

    /**
     * Here imageUrl travels with the share call. SearchListener and the two comment listeners
     * share without it.
     */
    fun onShare(pos: Int, dishId: String, restaurantId: String, imageUrl: String)
    fun onSuccessShare()

    fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String)
    fun onCategoryProductSuccess(products: ArrayList<FavouriteItemData>)
    fun onItemLiked (isLiked : Boolean)
    fun onItemFavourite (isFavourite : Boolean)

    fun onAddComment(dish_id: String, restaurant_id: String)
}
