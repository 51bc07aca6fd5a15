/*
 * Kotlin mutable property reference to LiveTrackingActivity.mMap, bound to a single activity. get
 * and set read and write the field on that receiver. name, owner and signature give reflection the
 * property's identity.
 */
package com.telvanex.user.ui.activity

import com.google.android.gms.maps.GoogleMap

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class MMapReference(activity: LiveTrackingActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? {
        return (this.receiver as LiveTrackingActivity).mMap
    }

    /**
     * The cast to GoogleMap fails on null or on any other type, so only a real map can be stored.
     */
    override fun set(value: Any?) {
        (this.receiver as LiveTrackingActivity).mMap = value as GoogleMap
    }

    override val name: String get() = "mMap"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(LiveTrackingActivity::class.java)
    }

    override fun getSignature(): String {
        return "getMMap()Lcom/google/android/gms/maps/GoogleMap;"
    }


}
