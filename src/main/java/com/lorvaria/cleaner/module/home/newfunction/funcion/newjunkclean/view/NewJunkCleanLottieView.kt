package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The full-screen clean animation. It runs for its own duration (no animation asset is given) and calls the
 * enter callback when it ends; stop() ends it without the callback.
 */
class NewJunkCleanLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LottieAnimationView(context, attrs) {

    interface EnterCallback {
        fun onEnter()
    }

    private var enterCallback: EnterCallback? = null
    private var stopped = false

    private val runner = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DURATION
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!stopped) enterCallback?.onEnter()
            }
        })
    }

    fun setEnterCallback(callback: EnterCallback) {
        enterCallback = callback
    }

    fun play() {
        stopped = false
        runner.start()
    }

    fun stop() {
        stopped = true
        runner.cancel()
    }

    companion object {
        const val DURATION = 3000L
    }
}
