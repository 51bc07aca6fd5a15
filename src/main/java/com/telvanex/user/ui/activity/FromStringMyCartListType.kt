/*
 * Gson type token capturing the full generic type ArrayList of CartData for JSON deserialization.
 */
package com.telvanex.user.ui.activity

import com.telvanex.user.data.db.entities.CartData
import com.google.gson.reflect.TypeToken

class FromStringMyCartListType : TypeToken<ArrayList<CartData>>() {
}
