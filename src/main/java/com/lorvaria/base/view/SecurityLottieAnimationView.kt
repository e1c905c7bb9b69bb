package com.lorvaria.base.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.lorvaria.base.utils.LogUtils

/**
 * A Lottie view that never throws: an animation that cannot be loaded is logged instead of raised,
 * and stopPlaying cancels whatever state the view is in.
 */
class SecurityLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LottieAnimationView(context, attrs) {

    init {
        setFailureListener { LogUtils.d("lottie load failed: " + it.message) }
    }

    fun stopPlaying() {
        try {
            cancelAnimation()
        } catch (e: Exception) {
            LogUtils.d("lottie cancel failed: " + e.message)
        }
    }
}
