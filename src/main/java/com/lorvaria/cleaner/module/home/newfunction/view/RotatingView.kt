/*
 * Spins its image one full turn per second for as long as it is attached to a window.
 */
package com.lorvaria.cleaner.module.home.newfunction.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

/** A loading mark that keeps turning while it is on screen. */
class RotatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pivots at half its own width and height, so it turns about its center; the linear
        // interpolator keeps the speed even, and the turn repeats without end.
        startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        })
    }

    override fun onDetachedFromWindow() {
        clearAnimation()
        super.onDetachedFromWindow()
    }
}
