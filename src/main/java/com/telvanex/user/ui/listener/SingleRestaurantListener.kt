/*
 * Declares the callbacks through which single-restaurant screen logic reports progress, loaded
 * data, failures, cart changes, likes and favourites, sharing, topping choices and navigation back
 * to the screen that implements them.
 */
package com.telvanex.user.ui.listener

import android.widget.ImageView

import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.addtocart.AddToCartData
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.singlerestaurant.SingleRestaurantResponseData
import com.telvanex.user.data.network.responses.viewcart.ViewCartData

interface SingleRestaurantListener {
    fun onStarted()
    /**
     * The table number and image URL travel with the share URL, so the implementer gets everything
     * needed to build the share in one call.
     */
    fun onShare(pos:Int,url:String,table_number:String, imageUrl:String)
    fun onSuccessShare()
    fun onLoadImage(image:String,imageView: ImageView)
    fun onSuccess(dashboardData : SingleRestaurantResponseData)
    /**
     * The page number comes with each product batch, so the implementer can decide whether to
     * replace or append the list.
     */
    fun onCategoryProductSuccess(products: ArrayList<Dish>,page : Int)
    fun onFailure(message: String)
    fun onItemLiked(isLiked : Boolean)
    fun onItemFavourite(isFavourite : Boolean)
    fun ongetCartData(type:String,cartData : AddToCartData)
    fun onSuccessCartApi(viewCartData: ViewCartData)
    fun onLikeOrfavourite(dish_id : String,position: Int,dish: Dish,type:String)
    fun onProductAdd(type : String,from: String,dish: Dish,position: Int)
    fun onProductRemove(type : String,from: String,dish: Dish,position: Int)
    fun openSingleDish(dish_id : String,restaurant_id:String)
    fun onAddToppings(addOnList:ArrayList<AddOnOptions>)
    fun onToppingAdded(id:Long)
    fun onToppingRemoved(id:Long)
    /**
     * Single topping changes are identified by both the add-on id and the topping id.
     */
    fun onAddSingle(addOnId:Long,toppingId:Long)
    fun onRemoveSingle(addOnId:Long,toppingId:Long)
    fun onAddComment(dish_id: String, restaurant_id: String)
    fun noCartAtMoment(noCart : Boolean)
}
