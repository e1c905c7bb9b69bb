/*
 * Supplies a privacy dialog style built on SuohongDialogPrivacyBinding by filling in
 * AbstractPrivacyDialog's hooks. inflateBinding creates the binding through createBinding, and the
 * button getters, the title getter and onViewCreated cast requireBinding() back to that type.
 * Beyond the shared hooks, onViewCreated writes a header line ending with the app name, which the
 * other two styles here do not do. buildContentText builds the body from an app-name intro and two
 * same-coloured links, and getDialogHeight returns 28 dp in pixels.
 */
package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.SuohongDialogPrivacyBinding
import unnamed.DimenUtils
import unnamed.SpanUtils
import unnamed.StringDecryptor

/**
 * 隐私弹窗样式（各方法中的打印分支条件恒不成立，不会执行）
 */
class SuohongPrivacyDialog : AbstractPrivacyDialog() {

    /**
     * Calls super first so the base class's work runs before the header is written; the header is
     * the StringDecryptor.decrypt result followed by getAppName().
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        val binding = requireBinding() as SuohongDialogPrivacyBinding
        (StringDecryptor.decrypt("") + getAppName()).also {
            binding.tvHeader.text = it
        }
    }

    /**
     * Hands back the SuohongDialogPrivacyBinding typed as ViewBinding; every cast to
     * SuohongDialogPrivacyBinding in this class depends on that.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = createBinding(inflater, container)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return binding
    }

    override fun buildContentText(): SpannableStringBuilder {
        // An unparseable colour string makes Color.parseColor throw IllegalArgumentException
        // before the builder is created.
        val linkColor = Color.parseColor(StringDecryptor.decrypt(""))
        // The order of the appends is the order of the text: the intro with the app name, the
        // agreement link, a plain segment, the policy link, then a closing segment.
        val builder = SpannableStringBuilder().apply {
            append(StringDecryptor.decrypt("") + getAppName() + StringDecryptor.decrypt(""))
            SpanUtils.appendSpan(this, createAgreementSpan(linkColor), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            SpanUtils.appendSpan(this, createPolicySpan(linkColor), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return builder
    }

    override fun getDialogHeight(): Int {
        // Uses the same 28 dp as TayuePrivacyDialog, smaller than the 48 dp of the Shiqiu style.
        val height = DimenUtils.dpToPx(28)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return height
    }

    override fun getCancelButton(): View {
        // Throws ClassCastException if the held binding belongs to another style's type.
        val button = (requireBinding() as SuohongDialogPrivacyBinding).btnCancel
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return button
    }


    override fun getPrimaryButton(): View {
        val button = (requireBinding() as SuohongDialogPrivacyBinding).btnPrimary
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return button
    }


    override fun getTitleView(): TextView {
        val titleView = (requireBinding() as SuohongDialogPrivacyBinding).tvTitle
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return titleView
    }

    fun createBinding(inflater: LayoutInflater, group: ViewGroup?): SuohongDialogPrivacyBinding {
        // Inflates without a parent view.
        val binding = SuohongDialogPrivacyBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return binding
    }
}
