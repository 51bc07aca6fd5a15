/*
 * Holds a list of dishes, which is empty when built without arguments.
 */
package com.telvanex.user.data.network.responses.recommended

import com.telvanex.user.data.network.responses.dashboard.Dish
import java.util.ArrayList

data class RecomendedData(
    val dishes: ArrayList<Dish> = arrayListOf()
)
