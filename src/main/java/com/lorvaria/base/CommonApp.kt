package com.lorvaria.base

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import unnamed.AdSdkManager
import unnamed.AdUnifiedManager
import unnamed.AppConfig
import unnamed.AttributionManager

/**
 * The app's Application: holds itself for the code that reads CommonApp.instance and sets up the router,
 * the key-value store and utilcode, resets the daily counters on a new day, then asks for the user's ad group, the ad config and the install's attribution.
 */
class CommonApp : Application() {

    val context: Context
        get() = applicationContext

    val application: Application
        get() = this

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        MMKV.initialize(this)
        ARouter.init(this)
        AppConfig.resetDailyIfNeeded()
        AdSdkManager.init(this)
        AdUnifiedManager.requestUserGroup()
        AdUnifiedManager.requestAppConfig()
        AttributionManager.getInstance().requestAttribution { }
    }

    companion object {
        @JvmStatic
        lateinit var instance: CommonApp
            private set
    }
}
