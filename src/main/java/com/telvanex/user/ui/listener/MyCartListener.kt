/*
 * Callbacks for the cart: a ViewCartData result, increase or decrease and add-on options on a
 * CartData entity, restaurant taps, topping edits, promo code add and removal, and checkout.
 * CheckOutResponse is imported from the com.telvanex.restaurant package root rather than
 * com.telvanex.user.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView
import com.telvanex.restaurant.data.network.responses.address.CheckOutResponse
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.data.network.responses.promo.PromoCodeData
import com.telvanex.user.data.network.responses.viewcart.Data
import com.telvanex.user.data.network.responses.viewcart.ViewCartData

interface MyCartListener {
    fun saveRestaurantId(restaurant_id: Long)
    fun onStarted()



    fun onSuccess(cartData: ViewCartData)

    fun onOpenAddOptions(cartData: CartData)


    fun onIncreaseOrDecrease(type: String, cartData: CartData)

    fun onLoadImage(image: String, imageView: ImageView)

    /**
     * onCheckOutSuccess is overloaded, taking either a CheckOutResponse or a plain String. An
     * implementation must override both.
     */
    fun onCheckOutSuccess(response: CheckOutResponse)

    fun onFailure(message: String)

    fun onRestaurantClick(restaurant: Restaurants)

    fun onToppingAdded(id: Long)

    fun onToppingRemoved(id: Long)

    /**
     * Only this interface's onRemoveSingle also passes the add-on's AddOnToppings list.
     */
    fun onRemoveSingle(addOnId: Long, toppingId: Long, toppings: ArrayList<AddOnToppings>)
    fun onAddSingle(addOnId: Long, toppingId: Long)

    fun ongetCartData(type: String, cartList: AddToCartData)

    fun onCheckOutSuccess(message: String)
    /**
     * A removed promo code reports a viewcart Data object, not text, whatever the parameter name
     * says.
     */
    fun onPromoCodeRemoved(message: Data)
    fun addPromoCodeSucess(promoCodeData: PromoCodeData)
    fun onToppingRemovedFromSingleList(id: Long)
    fun goBackNoCartActive(isNoCart: Boolean)
}
