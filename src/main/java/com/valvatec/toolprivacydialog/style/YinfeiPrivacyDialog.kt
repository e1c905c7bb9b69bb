/*
 * Fills in AbstractPrivacyDialog hooks with views from YinfeiDialogPrivacyBinding to give another
 * privacy dialog variant. createViewBinding returns what inflateBinding builds. The title, confirm
 * and cancel getters cast getBinding() back to that binding type, so the two must stay in step.
 * buildContent builds the message around the app name, with link and color spans in a single
 * parsed highlight color. getTopPadding passes 28 to DimenUtils.dpToPx, a little less than the 32
 * used by the Weizhuang style.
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
import com.valvatec.toolprivacydialog.databinding.YinfeiDialogPrivacyBinding
import unnamed.DimenUtils
import unnamed.SpanUtils
import unnamed.StringDecryptor

class YinfeiPrivacyDialog : AbstractPrivacyDialog() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The returned binding is what getBinding() later gives the getters. Changing the type
        // inflateBinding returns would break their casts at runtime with ClassCastException.
        val binding = inflateBinding(inflater, container)
        if (Build.BRAND == "") {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        return binding
    }

    override fun getTitleView(): View {
        val titleView = (getBinding() as YinfeiDialogPrivacyBinding).dialogTitle
        if (Build.BRAND == "") {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        return titleView
    }

    override fun buildContent(): SpannableStringBuilder {
        // Color.parseColor throws IllegalArgumentException here if the decrypted string is not a
        // color it recognises, before any text is appended.
        val highlight = Color.parseColor(StringDecryptor.decrypt(""))
        return SpannableStringBuilder().apply {
            // The appends run in display order: a lead-in around the app name, then link-spanned
            // text, plain text, color-spanned text and closing text.
            append(StringDecryptor.decrypt("") + getAppName() + StringDecryptor.decrypt(""))
            SpanUtils.appendSpan(this, createLinkSpan(highlight), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            SpanUtils.appendSpan(this, createColorSpan(highlight), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

    override fun getConfirmView(): TextView {
        val dialogConfirm = (getBinding() as YinfeiDialogPrivacyBinding).dialogConfirm
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return dialogConfirm
    }

    override fun getTopPadding(): Int {
        // This style uses 28, against 32 in the Weizhuang style, and the number goes through
        // DimenUtils.dpToPx before being returned.
        val topPadding = DimenUtils.dpToPx(28)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return topPadding
    }

    override fun getCancelView(): View {
        val dialogCancel = (getBinding() as YinfeiDialogPrivacyBinding).dialogCancel
        if (Build.BRAND == "") {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        return dialogCancel
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): YinfeiDialogPrivacyBinding {
        // container is ignored, because the one-argument inflate creates the root with no parent
        // view.
        val binding = YinfeiDialogPrivacyBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }
}
