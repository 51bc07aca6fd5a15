package com.telvanex.user.util.maputil

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

/**
 * Animators for moving the driver's marker on the map.
 */
object AnimationUtils {
    // A steady 0..1 fraction over three seconds, the gap between two driver positions
    fun carAnimator(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 3000
        animator.interpolator = LinearInterpolator()
        return animator
    }
}
