/*
 * Holds one restaurant record and works out whether the restaurant is open right now from a "start
 * - close" timing string. changeStoreTiming passes the fixed values "open", "closed" and empty
 * through. Otherwise it builds today's start and close times in the Asia/Phnom_Penh zone and gives
 * them, with the current time, to checkTimeZone for the comparison. Each open-or-closed result
 * worked out that way is also written into store_timing, so that field holds the last computed
 * state.
 */
package com.telvanex.user.data.network.responses.dashboard

import com.telvanex.user.util.AppConstants
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Every property has a default value, so the class can be built with no arguments; store_timing
 * and distance are the only mutable properties.
 */
data class Restaurants(
    val total_items: Int? = 0,
    val restaurant_name: String? = "",
    val country_code: String? = "",
    val mobile: String? = "",
    val mobile1: String? = "",
    val email: String? = "",
    val otp: Long? = 0,
    val image: String? = "",
    val device_token: String? = "",
    val avg_rating: Double? = 0.0,
    val longitude: Double? = 0.0,
    val latitude: Double? = 0.0,
    val address: String? = "",
    val city: String? = "",
    val state: String? = "",
    val member_type: String? = "",
    val billing_plan_id: Any? = Any(),
    val est_cooking_time: String? = "",
    val est_delivery_time: String? = "",
    val total_orders: String? = "",
    val description: String? = "",
    val opening_status: String? = AppConstants.OPEN,
    val default_language: String? = "",
    val restaurant_status: String? = "",
    val store_status: String? = "",
    var store_timing: String? = "",
    val store_start_timing: String? = "",
    val store_close_timing: String? = "",
    val _id: Long? = 0,
    var distance: String = "",
    val created_at: String? = "",
    val updated_at: String? = "",
    val location: LocationData? = LocationData(),
    val addup_value: Double? = 0.0,
    val tax_percent: Double = 0.0,
    val delivery_type: String? = "",
    val billing_plan: Any = Any(),
    val block_start_date: String = "",
    val block_end_date: String = "",
    val block_reason: String = "",
    val tax_applicable:String = "",
    val create_by:String = "",
) {

    // Resolves a "start - close" timing string against the current time in Cambodia.
    fun changeStoreTiming(storeTiming: String?): String {
        // This stays "" if anything below throws, so a null timing (hitting the !! below), a
        // string with no dash or an unparseable time returns "" rather than open or closed, and
        // store_timing is left as it was.
        var checkStoreTiming = ""
        try {
            when {
                // The fixed values return without touching store_timing, and an empty string
                // counts as closed.
                storeTiming == "closed" -> {
                    checkStoreTiming = "closed"
                }
                storeTiming == "open" -> {
                    checkStoreTiming = "open"
                }
                storeTiming.equals("") -> {
                    checkStoreTiming = "closed"
                }
                else                   -> {
                    // Only the first two pieces of the split are used; "09:00 AM - 09:00 PM" gives
                    // "09:00 AM" and "09:00 PM" after trimming.
                    val time = storeTiming!!.split("-")
                    val startTime = time[0].trim()
                    val closeTime = time[1].trim()
                    val currentDateTimeFormat = SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US)
                    currentDateTimeFormat.timeZone = TimeZone.getTimeZone("Asia/Phnom_Penh")
                    // The first space-separated piece of the formatted current time is today's
                    // date in Phnom Penh, and it is put in front of both opening times so that all
                    // three values fall on the same day.
                    val currentDateTime = currentDateTimeFormat.format(Date())
                    val currentDateTimeSplit = currentDateTime.split(" ")
                    val startTimeTxt =
                        "${currentDateTimeSplit[0].trim()} ${startTime}"
                    val closeTimeTxt =
                        "${currentDateTimeSplit[0].trim()} ${closeTime}"
                    val startDateTimeFormat = SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US)
                    startDateTimeFormat.timeZone = currentDateTimeFormat.timeZone
                    // Parsing and then formatting again with the same pattern and zone normalizes
                    // each time, so "9:00 AM" becomes "09:00 AM" before the comparison.
                    val currentDate = currentDateTimeFormat.parse(startTimeTxt)
                    val closeDate = currentDateTimeFormat.parse(closeTimeTxt)

                    val startTime24Hours: String = startDateTimeFormat.format(currentDate)
                    val closeTime24Hours: String = startDateTimeFormat.format(closeDate)

                    // Only a true result marks the store open; a ParseException inside
                    // checkTimeZone gives false and so closed.
                    if (checkTimeZone(
                            startTime24Hours,
                            closeTime24Hours,
                            currentDateTime
                        )
                    ) {
                        store_timing = "open"
                        checkStoreTiming = "open"
                        println("===================$startTime24Hours || $closeTime24Hours ||$currentDateTime")
                        println("true")
                    } else {
                        store_timing = "closed"
                        checkStoreTiming = "closed"
                        println("===================$startTime24Hours || $closeTime24Hours ||$currentDateTime")
                        println("false")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return checkStoreTiming
    }


    // Parses the three strings with one shared pattern and compares them as instants, which relies
    // on them carrying the same date prefix built in changeStoreTiming.
    private fun checkTimeZone(
        startTime: String?,
        endTime: String?,
        nowTime: String?
    ): Boolean {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US)
            val startHour: Date = sdf.parse(startTime)
            val endhour: Date = sdf.parse(endTime)
            val now: Date = sdf.parse(nowTime)
            // Both comparisons are strict, so the exact start minute counts as closed. When close
            // falls before start, such as "06:00 PM - 02:00 AM", the span runs past midnight and is
            // open after start or before close.
            val isOpen = if (endhour.before(startHour)) {
                now.after(startHour) || now.before(endhour)
            } else {
                // For the same-day case "09:00 AM - 09:00 PM", 10:30 AM is open, while 09:00 PM
                // itself and any later time are closed.
                now.after(startHour) && now.before(endhour)
            }
            if (isOpen) {
                println(true)
                return true
            } else {
                return false
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            // Unparseable input counts as closed instead of being passed up to the caller.
            return false
        }
    }
}
