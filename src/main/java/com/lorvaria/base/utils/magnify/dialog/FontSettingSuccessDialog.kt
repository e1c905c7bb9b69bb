/*
 * Shows a dialog confirming that the system font size was set, and logs an analytics event when
 * its views are set up. The companion object keeps one shared instance in activeDialog. show turns
 * away calls made within 5000 ms of the last accepted call, and also calls made while activeDialog
 * is set. The close button and onDestroy both clear activeDialog so that a later show can go
 * ahead.
 */
package com.lorvaria.base.utils.magnify.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lorvaria.base.R
import com.lorvaria.base.base.dialog.BaseFragmentDialog
import com.lorvaria.base.databinding.DialogFontSettingSuccessBinding
import kotlin.jvm.JvmStatic
import unnamed.Analytics
import unnamed.BundleUtils
import unnamed.FragmentArgs

class FontSettingSuccessDialog : BaseFragmentDialog() {

    /**
     * The height comes from the base_dp_37 dimension resource, converted to whole pixels.
     */
    override fun getDialogHeight() = resources.getDimensionPixelOffset(R.dimen.base_dp_37)

    override fun onReady() {

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFontSettingSuccessBinding.inflate(inflater)

    override fun setupViews(savedInstanceState: Bundle?) {
        Analytics.logEvent("font_size", "系统字体大小设置成功")
        binding<DialogFontSettingSuccessBinding>().btnClose.setOnClickListener {
            // Clearing the reference here, and not only in onDestroy, lets show accept a new
            // dialog as soon as this one is closed.
            activeDialog = null
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        activeDialog = null
        super.onDestroy()
    }

    companion object {
        var activeDialog: FontSettingSuccessDialog? = null
        private var lastShownTime: Long = 0

        /**
         * 系统字体大小设置成功弹窗
         *
         * @param fontSize 字体大小
         */
        @JvmStatic
        fun show(manager: FragmentManager, fontSize: Float) {
            // 5秒内不重复弹出
            if (System.currentTimeMillis() - lastShownTime < 5000) {
                return
            }
            // The timestamp is recorded before the activeDialog check, so a call turned away
            // because a dialog is showing still restarts the 5-second window.
            lastShownTime = System.currentTimeMillis()
            // 当前有弹窗在显示，避免重复弹出
            if (activeDialog != null) {
                return
            }
            // 先dismiss之前的弹窗，再重新创建显示
            activeDialog?.dismissAllowingStateLoss()
            activeDialog = null
            val dialog = FontSettingSuccessDialog()
            // activeDialog is set before show, so a second call that arrives before this dialog
            // attaches is rejected.
            activeDialog = dialog
            FragmentArgs.putArgs(dialog, BundleUtils.create("font_size", fontSize))
            dialog.show(manager, "reading_font_setting_success_dialog")
        }
    }
}
