/*
 * Holds one address result that combines address parts, geometry, plus code and types; every field
 * has a default, so no-argument construction works.
 */
package com.telvanex.user.data.network.responses.googleAddress

data class Result(
    val access_points: AccessPoints = AccessPoints(),
    val address_components: ArrayList<AddressComponents> = arrayListOf(),
    val formatted_address: String = "",
    val geometry: GeoMetry = GeoMetry(),
    val place_id: String = "",
    val plus_code: PlusCode = PlusCode(),
    val types: ArrayList<String> = arrayListOf()
)
