/*
 * Checks whether an activity's window theme is translucent or floating and, only on API 26, clears
 * that activity's fixed screen orientation by writing to its private activity info through
 * reflection. isTranslucent reads the theme's Window styleable attributes and passes them to
 * ActivityInfo's isTranslucentOrFloating, and unlockScreenOrientation sets the stored orientation
 * to unspecified. unlockOrientationIfTranslucent calls these two in that order. Reflection
 * failures are caught inside each method and turned into false or ignored.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build

/**
 * Activity方向辅助工具
 */
object ActivityOrientationHelper {

    /**
     * 背景透明检测
     */
    @SuppressLint("PrivateApi")
    fun isTranslucent(activity: Activity): Boolean {
        var isTranslucent = false
        try {
            val stylesClass = Class.forName("com.android.internal.R\$styleable")
            // The styleable array is a static field, so it is read with a null receiver.
            val windowStyle = stylesClass.getField("Window")[null] as IntArray
            val ta: TypedArray = activity.obtainStyledAttributes(windowStyle)

            //获取属性 android.R.attr.windowIsTranslucent的值
            val method = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            method.isAccessible = true
            // The looked-up method is static, hence the null target; its Boolean result becomes
            // the return value.
            isTranslucent = method.invoke(null, ta) as Boolean
            method.isAccessible = false
            ta.recycle()
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        // Any exception above leaves this false, so callers treat an unreadable theme as opaque.
        return isTranslucent
    }

    /**
     * 解锁竖屏限制
     */
    @SuppressLint("DiscouragedPrivateApi")
    fun unlockScreenOrientation(activity: Activity): Boolean {
        try {
            val declaredField = Activity::class.java.getDeclaredField("mActivityInfo")
            declaredField.isAccessible = true
            val activityInfo = declaredField[activity] as ActivityInfo
            // This changes the ActivityInfo object held by this activity instance, so other
            // activities keep their declared orientation.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            declaredField.isAccessible = false
            return true
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        return false
    }


    fun unlockOrientationIfTranslucent(activity: Activity) {
        /*仅在 Android 8.0 (API 26) 上对透明 Activity 解除方向限制*/
        try {
            // The test is exact equality, so API 25 and API 27 or higher skip both the check and
            // the unlock.
            if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT) {
                if (isTranslucent(activity)) {
                    unlockScreenOrientation(activity)
                }
            }
        } catch (exp: Exception) {
            "异常" + exp.message
        }
    }
}
