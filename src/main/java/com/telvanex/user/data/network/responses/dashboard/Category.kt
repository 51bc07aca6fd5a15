/*
 * Mutable category record with name, description, image, status and ids; every field is nullable
 * and has a default.
 */
package com.telvanex.user.data.network.responses.dashboard

data class Category(
    var cat_name:String?="",
    var description:String?="",
    var image:String?="",
    var status:String?="",
    var restaurant_id:Long?=0,
    var edit_by:String?="",
    var _id:String?="",
    var created_at:String?="",
    var updated_at:String?="",
    var __v:String?="",

){

}
