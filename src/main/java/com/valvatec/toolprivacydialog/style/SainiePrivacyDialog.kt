/*
 * Supplies a privacy consent dialog style on AbstractPrivacyDialog, backed by
 * SainieDialogPrivacyBinding, and the only one of the three that overrides gravity, with
 * Gravity.BOTTOM. It does not override initView, so the title is not set here as it is in the
 * other two styles. inflateBinding returns the binding from createBinding, and each view getter
 * reads it back through getBinding with the Sainie type. detailTips joins text and two link spans
 * in one colour.
 */
package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.SainieDialogPrivacyBinding

import unnamed.SpanUtils
import unnamed.DimenUtils
import unnamed.StringPool

/**
 * @ClassName SainiePrivacyDialog
 */
internal class SainiePrivacyDialog : AbstractPrivacyDialog() {

    // Generic entry point that delegates to the typed binding factory
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The object returned must be a SainieDialogPrivacyBinding, because every getBinding call
        // below asks for that type.
        return createBinding(inflater, container).also {
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    override val container: View
        get() = getBinding<SainieDialogPrivacyBinding>().tvContainer.also {
            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                print("fxxk kotlin")
            }
        }
    override val detailTips: SpannableStringBuilder
        get() {
            // An unparseable colour string makes parseColor throw IllegalArgumentException when
            // this property is read.
            val linkColor = Color.parseColor(StringPool.decode(""))
            // Built fresh on each read in five steps: decoded lead-in around policyName, agreement
            // link, joining text, policy link, closing text. agreementSpan and policySpan both
            // receive linkColor.
            val builder = SpannableStringBuilder()
            builder.append(StringPool.decode("") + policyName + StringPool.decode(""))
            SpanUtils.appendWithSpan(builder, agreementSpan(linkColor), StringPool.decode(""))
            builder.append(StringPool.decode(""))
            SpanUtils.appendWithSpan(builder, policySpan(linkColor), StringPool.decode(""))
            builder.append(StringPool.decode(""))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return builder
        }
    override val ivIcon: TextView
        get() = getBinding<SainieDialogPrivacyBinding>().tvIcon.also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    /**
     * 12 is passed through DimenUtils.dpToPx, a smaller argument than the Morui style's 28.
     */
    override val iconSize: Int
        get() = DimenUtils.dpToPx(12).also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    override val tvDetail: View
        get() = getBinding<SainieDialogPrivacyBinding>().tvDetail.also {
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    /**
     * Overrides the base gravity with Gravity.BOTTOM. This is the only one of the three styles
     * shown that does so.
     */
    override val gravity: Int
        get() = Gravity.BOTTOM.also {
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    /**
     * SainieDialogPrivacyBinding.inflate(inflater) inflates with no parent and does not attach the
     * root view.
     */
    fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SainieDialogPrivacyBinding {
        return SainieDialogPrivacyBinding.inflate(inflater).apply {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

}
