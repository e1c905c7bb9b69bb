/*
 * Fetches a user-group flag and two integer settings from remote services and stores them through
 * AppConfig. It also hands out ad position ids, some of which switch on the stored flag.
 * loadAdIntoView builds an AdReportSink with a render factory chosen by style name, creates an
 * XYAdHandler for the requested position and starts it with ooOO0OOO. AdLoadListener then shows
 * and clears the container and calls o0O0oOo when an ad loads, animates the container on show and
 * hides it on close. Group-dependent ids read AppConfig on each access, so they switch as soon as
 * UserGroupCallback saves a new value.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import com.lorvaria.base.ad.style.ResultAdStyle
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.internal.Ref

/**
 * 广告统一管理类
 */
object AdUnifiedManager {

    private val TAG = "AdUnifiedManager"

    /*获取广告是否为用户群*/
    private fun getUserGroup(): Boolean {
        // Defaults to false, so the non-group ids are used until a group response has been stored.
        return AppConfig.getInstance().getBoolean("KEY_GET_USER_GROUP", false)
    }

    /*保存用户群*/
    private fun saveUserGroup(group: Boolean) {
        AppConfig.getInstance().putBoolean("KEY_GET_USER_GROUP", group)
    }

    /*保存加载广告1的超时时间*/
    private fun saveOvertimeOne(overtime: Int) {
        AppConfig.getInstance().putInt("KEY_AD_CONFIG_OVERTIME_1", overtime)
    }

    /*保存加载广告2的超时时间*/
    private fun saveOvertimeTwo(overtime: Int) {
        AppConfig.getInstance().putInt("KEY_AD_CONFIG_OVERTIME_2", overtime)
    }


    /**
     * Returns at once; the stored flag changes only later, when UserGroupCallback.onSuccess
     * handles the reply.
     */
    fun requestUserGroup() {
        val builder = HttpHelper.newRequest(UrlHelper.buildUrl("tool-ad-service/api/userGroup/getUserGroup"))
        builder.execute(UserGroupCallback())
    }

    fun requestAppConfig() {
        val builder = HttpHelper.newRequest(UrlHelper.buildUrl("tool-appbase-service/api/commonAppConfig/getAppCommonConfig"))
        builder.addParam("code", 10001)
        // The reply goes to AdConfigCallback.parseConfig, which stores the two integers read from
        // its configValue.
        builder.execute(AdConfigCallback())
    }

    val splashAdPositionId: String
        get() =
            "40014"
    val feedAdPositionId: String
        get() =
            "40013"
    val groupAdPositionId: String
        get() {
            // Example: with the flag saved as true this yields "30063", otherwise "20008"; the
            // flag is read again on every access.
            return if (getUserGroup()) "30063" else "20008"
        }
    val groupTwoAdPositionId: String
        get() {
            return if (getUserGroup()) "30064" else "30060"
        }
    val adPositionForGroup: String
        get() {
            return if (getUserGroup()) "30062" else "30037"
        }
    val rewardAdPositionId: String
        get() =
            "34014"
    val nativeAdPositionId: String
        get() =
            "34013"
    val bannerAdPositionId: String
        get() =
            "1815"

    fun createHomeAdView(
        type: Int,
        context: Context?,
        adContainer: ViewGroup?,
        listener: AdDisplayable?
    ): INativeAdRender {
        return HomeAdStyle(
            context,
            adContainer
        )
    }

    fun createResultAdView(
        type: Int,
        context: Context?,
        adContainer: ViewGroup?,
        listener: AdDisplayable?
    ): INativeAdRender {
        return ResultAdStyle(context, adContainer)
    }

    fun loadAdIntoView(
        activity: Activity,
        viewGroup: ViewGroup,
        originalAdId: String,
        defaultAdId: String,
        adStyle: String
    ) {
        // Returns without creating a handler when the activity is already destroyed or
        // RuntimeFlags reports disabled.
        if (AppUtils2.isActivityDestroyed(activity) || RuntimeFlags.isDisabled()) return
        val adHandlerRef = Ref.ObjectRef<XYAdHandler>()

        val displayBridge = AdReportSink()
        // Only the exact strings "HomeAdStyle" and "ResultAdStyle" install a factory; any other
        // style leaves the sink without one.
        if ("HomeAdStyle" == adStyle) {
            displayBridge.setViewFactory(
                object : AdReportSink.ViewFactory {
                    override fun create(
                        type: Int,
                        context: Context?,
                        adContainer: ViewGroup?,
                        listener: AdDisplayable?
                    ): INativeAdRender {
                        return createHomeAdView(
                            type,
                            context,
                            adContainer,
                            listener
                        )
                    }
                }
            )
        } else if ("ResultAdStyle" == adStyle) {
            displayBridge.setViewFactory(
                object : AdReportSink.ViewFactory {
                    override fun create(
                        type: Int,
                        context: Context?,
                        adContainer: ViewGroup?,
                        listener: AdDisplayable?
                    ): INativeAdRender {
                        return createResultAdView(
                            type,
                            context,
                            adContainer,
                            listener
                        )
                    }
                }
            )
        }
        displayBridge.setContainer(viewGroup)

        val request = XYAdRequest(originalAdId)
        // The listener gets the Ref rather than the handler because the handler is built in this
        // same expression; the element is assigned before ooOO0OOO runs, so the listener's
        // callbacks can reach it.
        adHandlerRef.element = XYAdHandler(viewGroup.context, request, displayBridge, AdLoadListener(viewGroup, adHandlerRef, activity, originalAdId))
        adHandlerRef.element!!.ooOO0OOO()
    }

    class AdLoadListener(
        val viewGroup: ViewGroup,
        val handlerRef: Ref.ObjectRef<XYAdHandler>,
        val activity: Activity,
        val adId: String
    ) : AdListenerAdapter() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            viewGroup.visibility = View.VISIBLE
            // Earlier views are removed before the handler's o0O0oOo is called with the activity.
            viewGroup.removeAllViews()
            handlerRef.element?.o0O0oOo(activity)
            adId + " 的广告位加载成功"
        }

        override fun onAdShowFailed() {
            super.onAdShowFailed()
            adId + " 的广告位展示失败"
        }

        override fun onAdFailed(msg: String?) {
            super.onAdFailed(msg)
            adId + " 的广告位加载失败"
        }

        override fun onAdShow() {
            super.onAdShow()
            // playShowAnimation is applied to the container that onAdLoaded made visible.
            viewGroup.playShowAnimation()
            adId + " 的广告位展示成功"
        }

        override fun onAdClosed() {
            super.onAdClosed()
            // Closing hides the whole container, and only a later onAdLoaded makes it visible
            // again.
            viewGroup.visibility = View.GONE
            adId + " 的广告位点击关闭"
        }

        override fun onAdShowFailedWithError(error: AdError?) {
            super.onAdShowFailedWithError(error)
            adId + " 的广告位展示失败，原因=" + error?.message
        }
    }

    class AdConfigCallback : IResponse<Any> {
        override fun onSuccess(data: Any?) {
            parseConfig(data as JSONObject)
        }

        override fun onFailure(code: String, msg: String) {}

        fun parseConfig(config: JSONObject) {
            "广告配置" + config
            // Parse errors, such as a missing field or non-numeric text, are caught here, so any
            // value not yet saved keeps its earlier stored value.
            try {
                // configValue holds a JSON string nested inside the response, so it is parsed
                // again on its own; the same string is parsed a second time below for "timeout".
                val configValue1 = JSON.parseObject(
                    config.getString("configValue")
                )
                val priority = configValue1!!.getString("priority")
                // Example: for configValue {"priority":"3","timeout":"x"}, 3 is saved here, then
                // parseInt("x") throws, and the second setting keeps its old value.
                saveOvertimeOne(
                    Integer.parseInt(priority)
                )

                val configValue2 = JSON.parseObject(
                    config.getString("configValue")
                )
                val timeout = configValue2!!.getString("timeout")
                saveOvertimeTwo(
                    Integer.parseInt(timeout)
                )
            } catch (exp: Exception) {
                "异常" + exp.message
            }
        }
    }

    class UserGroupCallback : IResponse<Any> {
        override fun onSuccess(data: Any?) {
            handleUserGroup(data as JSONObject)
        }

        override fun onFailure(code: String, msg: String) {}

        fun handleUserGroup(data: JSONObject) {
            "获取用户所属分群" + data
            try {
                "获取用户所属分群【值 1:头条穿山甲 2:头条非穿山甲 3:非头条】=" + data.getString("value")
                // Only the exact string "1" stores true; "2", "3" or any other value stores false.
                saveUserGroup(data.getString("value").equals("1"))
                "是否是头条穿山甲用户=" + getUserGroup()
            } catch (exp: Exception) {
                "异常" + exp.message
            }
        }
    }
}
