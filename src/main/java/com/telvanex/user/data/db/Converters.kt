/*
 * Room type converters store lists, addresses, dishes and arbitrary values as JSON text columns
 * through Gson. Each pair has a toJson serializer and a fromJson parser. Room picks a pair by its
 * parameter and return types, not by the method names.
 */
package com.telvanex.user.data.db

import androidx.lifecycle.LiveData
import androidx.room.TypeConverter

import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.addToppings.AddOnToppings
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.jvm.JvmStatic

/**
 * Because the converters are declared as an object with JvmStatic, Room's generated code can call
 * them as static methods.
 */
object Converters {
    @TypeConverter
    @JvmStatic
    fun fromString(value: String?): List<String> {
        // The anonymous TypeToken subclass keeps the generic argument available at runtime for
        // Gson.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun fromArrayLisr(list: List<String>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }


    @TypeConverter
    @JvmStatic
    fun toppingListFromString(value: String?): List<AddOnToppings> {
        // Without the full List<AddOnToppings> type, Gson would build the elements as maps instead
        // of AddOnToppings.
        val listType = object : TypeToken<List<AddOnToppings>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun stringFromToppingList(list: List<AddOnToppings>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }


    @TypeConverter
    @JvmStatic
    fun cartListFromString(value: String?): List<CartData> {
        val listType = object : TypeToken<List<CartData>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun stringFromLiveCartList(list: LiveData<List<CartData>>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun addresRequestToString(value: String?): AddressRequest {

        // This rejects null, empty text and the literal "null" that toJson writes for a null
        // value. For example, "" yields AddressRequest() with empty strings, zero coordinates and
        // uid CURRENT_ADDRESS_ID.
        if (value != null && value.toString().isNotEmpty() && !value.toString().equals("null")) {
            return Gson().fromJson(value, AddressRequest::class.java)
        }else{
           return AddressRequest()
        }
    }

    @TypeConverter
    @JvmStatic
    fun getAddressFromString(list: AddressRequest?): String {
        // A null address serializes to the text "null". addresRequestToString turns that text back
        // into a default AddressRequest.
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun dishToString(value: String?): Dish {

        // The same guard as for addresses applies, so any of those three inputs gives a default
        // Dish().
        if (value != null && value.toString().isNotEmpty() && !value.toString().equals("null")) {
            return Gson().fromJson(value, Dish::class.java)
        }else{
            return Dish()
        }
    }

    @TypeConverter
    @JvmStatic
    fun getDishFromString(list: Dish?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun anyToString(value: String?): Any {

        if (value != null && value.toString().isNotEmpty() && !value.toString().equals("null")) {
            // With Any as the target type, Gson chooses the shape from the JSON: objects become
            // maps, arrays become lists and numbers become Double.
            return Gson().fromJson(value, Any::class.java)
        }else{
            // The fallback is a bare Any, and getanyFromString writes it back out as "{}".
            return Any()
        }
    }

    @TypeConverter
    @JvmStatic
    fun getanyFromString(list: Any?): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
