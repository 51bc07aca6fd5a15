/*
 * Holds one saved address as parsed from JSON, with each property bound by @SerializedName to its
 * snake_case or underscore-prefixed key.
 */
package com.telvanex.user.data.network.responses.address

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults; the Any-typed place fields accept any JSON shape.
 */
data class AddressData(
    @SerializedName("address")
    var address: Any? = Any(),
    @SerializedName("commune")
    var commune: Any? = Any(),
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("district")
    var district: Any? = Any(),
    @SerializedName("_id")
    var id: Int? = 0,
    @SerializedName("is_default")
    var isDefault: Int? = 0,
    @SerializedName("latitude")
    var latitude: Double? = 0.0,
    @SerializedName("longitude")
    var longitude: Double? = 0.0,
    @SerializedName("province")
    var province: Any? = Any(),
    @SerializedName("updated_at")
    var updatedAt: String? = "",
    @SerializedName("user_id")
    var userId: Int? = 0,
    @SerializedName("__v")
    var v: Int? = 0,
    @SerializedName("village")
    var village: Any? = Any()
)
