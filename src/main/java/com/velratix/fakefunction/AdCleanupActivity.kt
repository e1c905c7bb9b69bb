package com.velratix.fakefunction

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.activity.AbstractActivity
import com.velratix.fakefunction.databinding.ActivityAdCleanupBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Random
import unnamed.AnimationTracker
import unnamed.StatusBarHelper
import unnamed.StringDecryptor
import unnamed.ThreadHelper

@Route(path = "/fakefunction/AdCleanupActivity")
class AdCleanupActivity :
    AbstractActivity<ActivityAdCleanupBinding>() {
    @JvmField var progress = 0
    private var countDownTimer: CountDownTimer? = null
    private var rotateAnimation: RotateAnimation? = null
    private var progressAnimator: ObjectAnimator? = null
    private var slideAnimation: TranslateAnimation? = null
    private val animationDuration = 20000L //20s

    // Gives AdCleanupProgressTimer access to the protected binding
    internal val binding: ActivityAdCleanupBinding
        get() = viewBinding

    override fun initListeners() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this::onBackClick)
    }

    override fun initData() {
        startAnimations()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        StatusBarHelper.setStatusBarDark(this, false)
    }

    @SensorsDataInstrumented
    private fun onBackClick(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SuppressLint("")
    private fun startAnimations() {
        progress = 0

        slideAnimation = TranslateAnimation(
            0f,
            0f,
            0f,
            400f
        )
        slideAnimation?.duration = 800
        slideAnimation?.fillAfter = true
        slideAnimation?.repeatCount = Animation.INFINITE
        slideAnimation?.repeatMode = Animation.REVERSE
        viewBinding.scanLine.animation = slideAnimation

        progressAnimator = ObjectAnimator.ofInt(viewBinding.progressBar, StringDecryptor.decrypt(""), 0, 100).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()//启动快,停止慢
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    countDownTimer = AdCleanupProgressTimer(this@AdCleanupActivity, animationDuration)
                    countDownTimer?.start()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    ThreadHelper.runOnMainThread(object :Runnable{
                        override fun run() {
                            navigateToResults(this@AdCleanupActivity)
                        }})
                }
            })
        }
        AnimationTracker.track()

        progressAnimator?.start()

        rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = 2
            interpolator = LinearInterpolator()
            duration = 900
            repeatCount = Animation.INFINITE
        }

        viewBinding.imgFlower1.startAnimation(rotateAnimation)
        viewBinding.imgFlower2.startAnimation(rotateAnimation)
        viewBinding.imgFlower3.startAnimation(rotateAnimation)
    }

    private fun navigateToResults(activity: AdCleanupActivity) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val intent = Intent(activity, GeneralResultsPageActivity::class.java).apply {
            putExtra(
                StringDecryptor.decrypt(""),
                activity.viewBinding.tvTitle.text.trim().toString()
            )
            putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + (Random().nextInt(10) + 1) + StringDecryptor.decrypt(""))
            putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        }
        activity.startActivity(intent)
        activity.finish()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAdCleanupBinding {
        return ActivityAdCleanupBinding.inflate(inflater)
    }


    override fun onDestroy() {
        super.onDestroy()

        // 清理动画
        progressAnimator?.cancel()
        progressAnimator = null

        // 清理定时器
        countDownTimer?.cancel()
        countDownTimer = null

        // 清理滑动动画资源
        slideAnimation?.cancel()
        slideAnimation = null

        // 清理旋转动画资源
        rotateAnimation?.cancel()
        rotateAnimation = null
    }
}
