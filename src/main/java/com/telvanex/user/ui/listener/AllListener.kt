/*
 * Declares callbacks for code working with lists of Dish items. Cart add and remove take a type
 * and a source string. Toppings and add-ons are chosen by Long ids. It also covers share, like or
 * favourite, comment, and result delivery for paged dish lists, category products, cart data and
 * free-delivery dishes. None of its members has a default body, so every implementer must provide
 * all of them.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.viewcart.ViewCartData

interface AllListener {

    fun onProductAdd(type: String, from: String, dish: Dish, position: Int)

    fun onProductRemove(type: String, from: String, dish: Dish, position: Int)

    fun onStarted()

    fun onLoadImage(image: String, imageView: ImageView)

    /**
     * Carries the page number alongside the list. It is the only result callback in this interface
     * that does; onCategoryProductSuccess and onSuccessFreeDevlivery pass bare lists.
     */
    fun onSuccess(dishData: ArrayList<Dish>,page:Int)

    fun onFailure(message: String)

    fun openSingleDish(dish_id : String, restaurant_id : String)

    fun onToppingAdded(id: Long)

    fun onAddToppings(addOnList: ArrayList<AddOnOptions>)

    fun onToppingRemoved(id: Long)

    /**
     * Both single-topping callbacks take the add-on group id first and the topping id second. Both
     * are Long, so swapped arguments still compile.
     */
    fun onRemoveSingle(addOnId: Long, toppingId: Long)
    fun onAddSingle(addOnId: Long, toppingId: Long)

    fun ongetCartData(type: String, cartData: AddToCartData)

    fun onShare(position: Int, dish_id: String, restaurant_id: String, imageUrl: String)
    fun onSuccessShare()

    fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String)
    fun onSuccessCartApi(viewCartData: ViewCartData)
    fun onCategoryProductSuccess(products: ArrayList<Dish>)
    fun onItemLiked(isLiked: Boolean)
    fun onItemFavourite(isFavourite: Boolean)

    fun noCartAtMoment(isNoCart: Boolean)
    fun onSuccessFreeDevlivery(dishData: ArrayList<Dish>)
    fun onAddComment(
        dish_id: String,
        restaurant_id: String
    )
}
