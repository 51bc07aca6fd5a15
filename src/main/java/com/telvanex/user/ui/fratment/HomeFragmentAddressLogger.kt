/*
 * Logs every AddressRequest this observer receives as JSON under the DBADDRESS tag.
 */
package com.telvanex.user.ui.fratment

import androidx.lifecycle.Observer

import com.telvanex.user.data.db.entities.AddressRequest
import com.telvanex.user.util.printLog
import com.google.gson.Gson

object HomeFragmentAddressLogger : Observer<AddressRequest> {

    override fun onChanged(request: AddressRequest?) {
        // Gson turns a null request into the text null, so null updates are logged too.
        printLog("DBADDRESS : ", "  ->  " + Gson().toJson(request))
    }
}
