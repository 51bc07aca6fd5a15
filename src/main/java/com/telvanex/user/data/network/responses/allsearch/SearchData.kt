/*
 * Holds a search result split into matching restaurants and dishes, both defaulting to empty
 * lists.
 */
package com.telvanex.user.data.network.responses.allsearch

import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants

data class SearchData (
     val restaurants: ArrayList<Restaurants> = ArrayList(),
     val dishes: ArrayList<Dish> = ArrayList()
)
