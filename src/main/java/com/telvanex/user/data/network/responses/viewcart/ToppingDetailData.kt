/*
 * Holds a topping's id, name and list of names, each defaulting to zero or empty.
 */
package com.telvanex.user.data.network.responses.viewcart

data class ToppingDetailData (
    var id:Long = 0,
    var name:String = "",
    var nameList:ArrayList<String> = ArrayList()
        )
