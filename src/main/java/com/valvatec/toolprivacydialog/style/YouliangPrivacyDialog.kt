/*
 * Provides the Youliang look of the privacy-consent dialog on top of AbstractPrivacyDialog.
 * inflateBinding builds the layout binding, createBinding hands it to the base class, and the
 * title, confirm and cancel getters later read their views from requireBinding() by casting it
 * back to YouliangDialogPrivacyBinding. buildMessage produces the consent text, and
 * getContentMargin gives a narrower margin than the other two styles.
 */
package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.YouliangDialogPrivacyBinding
import unnamed.DimenUtils
import unnamed.SpanUtils
import unnamed.StringDecryptor

class YouliangPrivacyDialog : AbstractPrivacyDialog() {

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): YouliangDialogPrivacyBinding {
        // Inflated without passing group, so the root view is created without a parent.
        val binding = YouliangDialogPrivacyBinding.inflate(inflater)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return binding
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup): ViewBinding {
        val binding = inflateBinding(inflater, group)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }

    override fun getTitleView(): View {
        val titleView = (requireBinding() as YouliangDialogPrivacyBinding).tvTitle
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return titleView
    }

    // 创建文本区域配置
    override fun buildMessage(): SpannableStringBuilder {
        // Color.parseColor throws IllegalArgumentException on text it cannot read as a colour,
        // which would stop buildMessage before any text is built.
        val color = Color.parseColor(StringDecryptor.decrypt(""))
        val builder = SpannableStringBuilder()
        builder.append(StringDecryptor.decrypt("") + getAppName() + StringDecryptor.decrypt(""))
        builder.append(StringDecryptor.decrypt(""))
        // Each link is appended after its connector text, so the agreement link always precedes
        // the policy link in the message.
        SpanUtils.appendSpan(builder, createAgreementSpan(color), StringDecryptor.decrypt(""))
        builder.append(StringDecryptor.decrypt(""))
        SpanUtils.appendSpan(builder, createPolicySpan(color), StringDecryptor.decrypt(""))
        builder.append(StringDecryptor.decrypt(""))
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return builder
    }

    override fun getConfirmView(): TextView {
        // This cast only holds if requireBinding() returns the binding made by createBinding
        // above.
        val confirmView = (requireBinding() as YouliangDialogPrivacyBinding).tvConfirm
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return confirmView
    }

    override fun getCancelView(): View {
        val cancelView = (requireBinding() as YouliangDialogPrivacyBinding).tvCancel
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return cancelView
    }

    override fun getContentMargin(): Int {
        // 30 dp converted to pixels, against 48 dp in the Yingmai and Yituohang styles.
        val margin = DimenUtils.dpToPx(30)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return margin
    }
}
