/*
 * Fills in AbstractPrivacyDialog hooks with views from YichituoDialogPrivacyBinding to give a
 * bottom-anchored variant of the privacy dialog. Unlike the other styles, it also writes a header
 * line, made of decrypted text plus the app name, once the base dialog has been created.
 * createViewBinding delegates to inflateBinding, and each view getter casts getBinding() back to
 * that type. buildContent splits the message into two paragraphs that share one highlight color.
 * getTopPadding returns 0 and getGravity returns Gravity.BOTTOM.
 */
package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.YichituoDialogPrivacyBinding
import unnamed.SpanUtils
import unnamed.StringDecryptor

class YichituoPrivacyDialog : AbstractPrivacyDialog() {
    override fun onDialogCreated(savedInstanceState: Bundle?) {
        // The base setup runs first, and the header is set only after super returns. The cast
        // below requires getBinding() to hold the binding produced by inflateBinding.
        super.onDialogCreated(savedInstanceState)
        (getBinding() as YichituoDialogPrivacyBinding).dialogHeader.text =
            StringDecryptor.decrypt("") + getAppName()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val binding = inflateBinding(inflater, container)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return binding
    }

    override fun getTitleView(): View {
        val titleView = (getBinding() as YichituoDialogPrivacyBinding).dialogTitle
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return titleView
    }

    override fun buildContent(): SpannableStringBuilder {
        // The color is parsed once and reused for both spans. An unparseable string makes
        // Color.parseColor throw IllegalArgumentException before any text is built.
        val highlight = Color.parseColor(StringDecryptor.decrypt(""))
        return SpannableStringBuilder().apply {
            // 第一段
            append(StringDecryptor.decrypt("") + getAppName() + StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))

            // 第二段
            SpanUtils.appendSpan(this, createLinkSpan(highlight), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            SpanUtils.appendSpan(this, createColorSpan(highlight), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                print("fxxk kotlin")
            }
        }
    }

    override fun getConfirmView(): TextView {
        val dialogConfirm = (getBinding() as YichituoDialogPrivacyBinding).dialogConfirm
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return dialogConfirm
    }

    override fun getTopPadding(): Int {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        // This style adds no extra top padding, while the other two styles return a value passed
        // through DimenUtils.dpToPx.
        return 0
    }

    override fun getCancelView(): View {
        val cancelView = (getBinding() as YichituoDialogPrivacyBinding).dialogCancel
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return cancelView
    }

    override fun getGravity(): Int {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        // This is the gravity value handed to the base class. Of the styles shown, this is the
        // only one that overrides getGravity.
        return Gravity.BOTTOM
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): YichituoDialogPrivacyBinding {
        // The one-argument inflate does not use container, so the root is inflated with no parent.
        val binding = YichituoDialogPrivacyBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }
}
