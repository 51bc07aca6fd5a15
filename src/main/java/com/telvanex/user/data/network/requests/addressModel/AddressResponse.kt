/*
 * Holds one address record as flat fields whose defaults leave absent values empty, false or zero.
 */
package com.telvanex.user.data.network.requests.addressModel

import com.google.gson.JsonObject

/**
 * Only mAddressLines is a val, kept as an untyped Gson JsonObject; every other field is mutable.
 */
data class AddressResponse(
    val mAddressLines: JsonObject = JsonObject(),
    var mAdminArea: String = "",
    var mCountryCode: String = "",
    var mCountryName: String = "",
    var mFeatureName: String = "",
    var mHasLatitude: Boolean = false,
    var mHasLongitude: Boolean = false,
    var mLatitude: Double = 0.0,
    var mLocale: String = "",
    var mLongitude: Double = 0.0,
    var mMaxAddressLineIndex: String = "",
    var mPostalCode: String = "",
    var mSubAdminArea: String = "",
    var mThoroughfare: String = "",
)
