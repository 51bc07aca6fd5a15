/*
 * A Gson type token that carries the full generic type ArrayList<CartData> for deserialization.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.data.db.entities.CartData
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

internal class CartDataListType : TypeToken<ArrayList<CartData>>() {

}
