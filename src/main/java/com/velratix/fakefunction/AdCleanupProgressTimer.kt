package com.velratix.fakefunction

import android.os.CountDownTimer
import unnamed.StringDecryptor
import unnamed.ThreadHelper

class AdCleanupProgressTimer(private val activity: AdCleanupActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {


    override fun onTick(millisUntilFinished: Long) {
        activity.progress++
        ThreadHelper.runOnMainThread(object :Runnable{
            override fun run() {
                updatePercentText(activity)
            }})

        if (activity.progress == 7) {
            activity.binding.imgFlower1.clearAnimation()
            activity.binding.imgFlower1.setImageResource(R.drawable.ic_ad_jiaozai_y)
        }

        if (activity.progress == 14) {
            activity.binding.imgFlower2.clearAnimation()
            activity.binding.imgFlower2.setImageResource(R.drawable.ic_ad_jiaozai_y)
        }

        if (activity.progress == 19) {
            activity.binding.imgFlower3.clearAnimation()
            activity.binding.imgFlower3.setImageResource(R.drawable.ic_ad_jiaozai_y)
        }
    }

    override fun onFinish() {

    }


    companion object{
        private fun updatePercentText(activity: AdCleanupActivity) {
            activity.binding.tvProgress.text = StringDecryptor.decrypt("") + activity.progress * 5 + "%"
        }
    }

}
