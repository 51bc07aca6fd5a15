/*
 * Callbacks for a view built from DashBoardData, which arrives through both onSuccess and
 * onSuccessRestaurantList. It also covers promotions, categories, restaurant taps and the shared
 * dish cart and topping members. Cart state comes in three forms: an AddToCartData, a
 * ViewCartData, and a list of stored CartData entities. It has failure paths with and without a
 * message, plus a service-unavailable signal, a forced-update prompt with text and a logout
 * exception message.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Category
import com.telvanex.user.data.network.responses.dashboard.DashBoardData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Promotions
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.viewcart.ViewCartData

interface HomeListener {
    fun onStarted()

    fun onSuccess(dashboardData: DashBoardData)

    fun onLoadImage(image: String, imageView: ImageView)

    fun onItemClick(restaurants: Restaurants)

    fun onFailure(message: String)

    fun onProductAdd(type: String, from: String, dish: Dish, position: Int)

    fun onProductRemove(type: String, from: String, dish: Dish, position: Int)

    /**
     * Unlike openSingleDish in the other listeners, this one takes a from string and the whole
     * Dish in addition to the two ids.
     */
    fun openSingleDish(from: String, dish_id: String, restaurant_id: String, dishId: Dish)

    fun onToppingAdded(id: Long)

    fun onToppingRemoved(id: Long)

    fun onRemoveSingle(addOnId: Long, toppingId: Long)

    fun ongetCartData(type: String, cartData: AddToCartData)

    fun onShare(pos: Int, dishId: String, restaurantId: String, imageUrl: String)

    fun onSuccessShare()

    fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String)

    fun askForForceUpdate(message: String)

    fun openPromotion(promotion: Promotions)

    fun onSuccessRestaurantList(dashboardData: DashBoardData)

    fun onServiceNotAvailable()

    fun onAddSingle(addOnId: Long, toppingId: Long)

    /**
     * Receives the same AddToCartData type as ongetCartData, but without the type string.
     */
    fun onBannerAddedSuceess(cartData: AddToCartData)

    fun decreaseResPageCount()

    fun onSuccessCartApi(viewCartData: ViewCartData)

    fun updateCartViewFromResponse(list: ArrayList<CartData>)
    fun onGetAddrssSuccess(jsonObject: String)

    fun onCategoryClick(category: Category)
    fun onFailureNoMessage()

    fun onAddToppings(addOnList: ArrayList<AddOnOptions>)
    fun noCartAtMoment(isNoCart: Boolean)
    fun onSuccessFreeDevlivery(dishList: ArrayList<Dish>)

    fun onItemLiked (isLiked : Boolean)
    fun onItemFavourite (isFavourite : Boolean)

    fun onLogOutException(message: String)

    fun onAddComment(dish_id: String, restaurant_id: String)
}
