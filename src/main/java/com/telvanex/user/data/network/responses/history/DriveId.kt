/*
 * Holds one account record with contact, identity-document, vehicle, address, rating, wallet,
 * order and status fields, plus a nested LocationData alongside its own latitude and longitude,
 * and has no behaviour beyond what a Kotlin data class generates.
 */
package com.telvanex.user.data.network.responses.history

import com.telvanex.user.data.network.responses.dashboard.LocationData

/**
 * Every parameter has a default, so DriveId() yields an empty record with blank strings, zero
 * numbers and default_language "en". Fields from id_card_front onward are nullable and may hold
 * null when it is passed explicitly. Only _id, created_at and updated_at can be reassigned.
 * Generated equals, hashCode and copy use every field.
 */
data class DriveId(
    val location: LocationData = LocationData(),
    val name: String = "",
    val country_code: String = "",
    val mobile: String = "",
    val mobile_2: String = "",
    val email: String ="",
    val upline_code: String ="",
    val referal_code: String = "",
    val otp: String ="",
    val profile_picture: String = "",
    val id_card_front: String?= "",
    val id_card_back: String?= "",
    val vehicle_id_front: String?= "",
    val vehicle_id_back: String?= "",
    val license_front: String?= "",
    val license_back: String?= "",
    val device_token: String?= "",
    val avg_rating: Float?= 0f,
    val wallet_balance: Double?= 0.0,
    val longitude: Double?= 0.0,
    val latitude: Double?= 0.0,
    val country: String?= "",
    val city: String?= "",
    val district: String?= "",
    val commune: String?= "",
    val village: String?= "",
    val vehicle_color: String?= "",
    val vehicle_year: String?= "",
    val plate_no: String?= "",
    val vehicle_model: String?= "",
    val block_reason: String?= "",
    val default_language: String?= "en",
    val is_special: String?= "",
    val incentive_percentage: Double?= 0.0,
    val target: Double?= 0.0,
    val current_orders_count: Long?=0,
    val driver_status: String?="",
    val status: String?="",
    val ride_status: String?= "",
    var _id: Long?= 0L,
    var created_at: String?= "",
    var updated_at: String?= ""

)
