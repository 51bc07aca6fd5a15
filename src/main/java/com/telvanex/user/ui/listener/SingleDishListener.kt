/*
 * Callbacks for one dish's view: the DishData result, with the same cart, topping, share, like and
 * comment members as the list listeners. It adds a no-argument rating success and a second failure
 * form with a message.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dish.DishData

interface SingleDishListener {

    fun onProductAdd(type: String, from: String, dish: Dish, position: Int)

    fun onProductRemove(type: String, from: String, dish: Dish, position: Int)

    fun onStarted()

    fun onLoadImage(image: String, imageView: ImageView)

    /**
     * The only listener here whose main result is DishData rather than a list.
     */
    fun onSuccess(dishData: DishData)

    fun onFailure(message: String)

    fun openSingleDish(dish_id : String, restaurant_id : String)

    fun onToppingAdded(id: Long)

    fun onAddToppings(addOnList: ArrayList<AddOnOptions>)

    fun onToppingRemoved(id: Long)

    fun onRemoveSingle(addOnId: Long, toppingId: Long)
    fun onAddSingle(addOnId: Long, toppingId: Long)

    fun ongetCartData(type: String, cartData: AddToCartData)

    /**
     * imageUrl travels with the share call, as in AllListener and FoodCategoryListener.
     */
    fun onShare(pos: Int, dishId: String, restaurantId: String, imageUrl: String)
    fun onSuccessShare()

    fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String)

    fun onItemLiked (isLiked : Boolean)
    fun onItemFavourite (isFavourite : Boolean)

    fun onFailureMessage(message: String)

    fun onRatingSuccess()
    fun onAddComment(dish_id: String, restaurant_id: String)

}
