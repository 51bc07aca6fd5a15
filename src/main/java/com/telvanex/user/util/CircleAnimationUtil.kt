/*
 * The setters store the activity, both views, the duration and an optional listener, and each
 * returns this for chaining. startAnimation must come after them and does nothing unless the
 * activity, target and destination are set and the target has a non-zero size. The moving copy is
 * a bitmap snapshot added to the window's decor view and removed again when the animation ends.
 */
package com.telvanex.user.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Flies a picture of the target view into the destination view (the added dish into the cart
 * count), shrinking it on the way, over the activity's window.
 */
class CircleAnimationUtil {
    private var activity: Activity? = null
    private var targetView: View? = null
    private var destView: View? = null
    /**
     * Milliseconds; used when setMoveDuration is not called.
     */
    private var moveDuration = 1000L
    private var listener: Animator.AnimatorListener? = null

    fun attachActivity(activity: Activity): CircleAnimationUtil {
        this.activity = activity
        return this
    }

    fun setTargetView(view: View): CircleAnimationUtil {
        targetView = view
        return this
    }

    fun setMoveDuration(duration: Int): CircleAnimationUtil {
        moveDuration = duration.toLong()
        return this
    }

    fun setDestView(view: View): CircleAnimationUtil {
        destView = view
        return this
    }

    fun setAnimationListener(listener: Animator.AnimatorListener): CircleAnimationUtil {
        this.listener = listener
        return this
    }

    fun startAnimation() {
        val target = targetView ?: return
        val dest = destView ?: return
        val root = activity?.window?.decorView as? ViewGroup ?: return
        // Bitmap.createBitmap throws for a zero width or height, as happens before layout.
        if (target.width == 0 || target.height == 0) return
        val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
        target.draw(Canvas(bitmap))
        val flying = ImageView(root.context)
        flying.setImageBitmap(bitmap)
        root.addView(flying, ViewGroup.LayoutParams(target.width, target.height))
        val from = IntArray(2).also { target.getLocationInWindow(it) }
        val to = IntArray(2).also { dest.getLocationInWindow(it) }
        flying.x = from[0].toFloat()
        flying.y = from[1].toFloat()
        // Centres the copy on the destination: with the destination at x 500 and 40 wide and the
        // target 100 wide, endX is 500 + 20 - 50 = 470. Scaling pivots on the view's centre by
        // default, so the shrunken copy stays centred there.
        val endX = to[0] + dest.width / 2f - target.width / 2f
        val endY = to[1] + dest.height / 2f - target.height / 2f
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(flying, View.X, endX),
            ObjectAnimator.ofFloat(flying, View.Y, endY),
            ObjectAnimator.ofFloat(flying, View.SCALE_X, 0.1f),
            ObjectAnimator.ofFloat(flying, View.SCALE_Y, 0.1f)
        )
        set.duration = moveDuration
        listener?.let { set.addListener(it) }
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                root.removeView(flying)
            }
        })
        set.start()
    }
}
