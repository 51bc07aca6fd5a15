/*
 * Address record used both as a Room row in address_list and as a Gson payload. Each field carries
 * two annotations, so the column name and the JSON key can differ. Every parameter has a default,
 * so AddressRequest() gives empty strings, zero coordinates, a null user_id and _id 0.
 */
package com.telvanex.user.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * province travels under the JSON key "pollocality". _id travels as "_id" but is stored in the
 * address_id column, which is separate from the primary key.
 */
@Entity(tableName = "address_list")
data class AddressRequest(

    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    var user_id: Long? = null,

    @ColumnInfo(name = "address")
    @SerializedName("address")
    var address: String = "",
    @ColumnInfo(name = "province")
    @SerializedName("pollocality")
    var province: String = "",

    @ColumnInfo(name = "district")
    @SerializedName("district")
    var district: String = "",
    @ColumnInfo(name = "city")
    @SerializedName("city")
    var city: String = "",

    @ColumnInfo(name = "commune")
    @SerializedName("commune")
    var commune: String = "",
    @ColumnInfo(name = "village")
    @SerializedName("village")
    var village: String = "",

    @ColumnInfo(name = "latitude")
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @ColumnInfo(name = "longitude")
    @SerializedName("longitude")
    var longitude: Double = 0.0,
    @ColumnInfo(name = "pinCode")
    @SerializedName("pinCode")
    var pinCode: String = "",
    @ColumnInfo(name = "country")
    @SerializedName("country")
    var country: String = "",

    @ColumnInfo(name = "address_id")
    @SerializedName("_id")
    var _id: Long = 0
) {

    /**
     * The key is declared in the class body, so equals, hashCode, copy and toString leave it out.
     * Each new instance starts at CURRENT_ADDRESS_ID, so under REPLACE such inserts overwrite a
     * single row.
     */
    @PrimaryKey
    @ColumnInfo(name = "uId")
    var uid: Int = CURRENT_ADDRESS_ID
}
