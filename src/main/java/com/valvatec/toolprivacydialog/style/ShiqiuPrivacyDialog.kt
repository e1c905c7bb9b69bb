/*
 * Supplies one visual style of the privacy dialog by filling in the hooks of
 * AbstractPrivacyDialog. inflateBinding creates a ShiqiuDialogPrivacyBinding through
 * createBinding. The cancel-button, primary-button and title getters then cast requireBinding()
 * back to that type to return their views. buildContentText assembles the body text from an intro
 * containing the app name and two links that share one colour, and getDialogHeight returns a fixed
 * 48 dp converted by DimenUtils.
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
import com.valvatec.toolprivacydialog.databinding.ShiqiuDialogPrivacyBinding
import unnamed.DimenUtils
import unnamed.SpanUtils
import unnamed.StringDecryptor

/**
 * 隐私弹窗样式（各方法中的打印分支条件恒不成立，不会执行）
 */
class ShiqiuPrivacyDialog : AbstractPrivacyDialog() {

    /**
     * Returns the concrete ShiqiuDialogPrivacyBinding typed as a plain ViewBinding; the getters
     * below rely on that concrete type when they cast requireBinding().
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = createBinding(inflater, container)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return binding
    }

    override fun buildContentText(): SpannableStringBuilder {
        // Color.parseColor throws IllegalArgumentException when the string is not a colour it can
        // parse, so a bad value fails here before any text is built.
        val linkColor = Color.parseColor(StringDecryptor.decrypt(""))
        // Segments are appended in order, so reordering these calls reorders the sentence; unlike
        // the other two styles, this one appends an extra plain segment before the agreement link.
        val builder = SpannableStringBuilder().apply {
            append(StringDecryptor.decrypt("") + getAppName() + StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            // The agreement and policy spans get the same linkColor, so both links render in one
            // colour.
            SpanUtils.appendSpan(this, createAgreementSpan(linkColor), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            SpanUtils.appendSpan(this, createPolicySpan(linkColor), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return builder
    }

    override fun getDialogHeight(): Int {
        // Uses 48 dp, taller than the 28 dp used by the Suohong and Tayue styles.
        val height = DimenUtils.dpToPx(48)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return height
    }

    override fun getCancelButton(): View {
        // The cast throws ClassCastException if the held binding is not a
        // ShiqiuDialogPrivacyBinding, which is why inflateBinding must return this type.
        val button = (requireBinding() as ShiqiuDialogPrivacyBinding).btnCancel
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return button
    }


    override fun getPrimaryButton(): View {
        val button = (requireBinding() as ShiqiuDialogPrivacyBinding).btnPrimary
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return button
    }


    override fun getTitleView(): TextView {
        val titleView = (requireBinding() as ShiqiuDialogPrivacyBinding).tvTitle
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return titleView
    }

    fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ShiqiuDialogPrivacyBinding {
        // The single-argument inflate builds the view tree without attaching it to any parent
        // view.
        val binding = ShiqiuDialogPrivacyBinding.inflate(inflater)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return binding
    }
}
