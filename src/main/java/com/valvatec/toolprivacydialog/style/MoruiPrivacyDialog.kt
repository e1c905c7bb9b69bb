/*
 * Supplies another privacy consent dialog style on AbstractPrivacyDialog, backed by
 * MoruiDialogPrivacyBinding. inflateBinding returns the binding from createBinding, and initView
 * and every view getter fetch it again through getBinding typed to MoruiDialogPrivacyBinding. The
 * title gets policyName after the base initView runs. detailTips builds a sentence with agreement
 * and policy link spans sharing one colour. The icon size is DimenUtils.dpToPx(28).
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
import com.valvatec.toolprivacydialog.databinding.MoruiDialogPrivacyBinding

import unnamed.SpanUtils
import unnamed.DimenUtils
import unnamed.StringPool

/**
 * @ClassName MoruiPrivacyDialog
 */
internal class MoruiPrivacyDialog : AbstractPrivacyDialog() {

    /**
     * The base initView is called before the title is set, so the binding is only read after the
     * base setup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        getBinding<MoruiDialogPrivacyBinding>().tvTitle.text = StringPool.decode("") + policyName
    }

    // Generic entry point that delegates to the typed binding factory
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Returns the typed binding upcast to ViewBinding. The later
        // getBinding<MoruiDialogPrivacyBinding> calls depend on it being that concrete type.
        return createBinding(inflater, container).also {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    override val container: View
        get() = getBinding<MoruiDialogPrivacyBinding>().tvContainer.also {
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    override val detailTips: SpannableStringBuilder
        get() {
            // parseColor throws IllegalArgumentException on a malformed colour string, which would
            // fail every read of detailTips.
            val linkColor = Color.parseColor(StringPool.decode(""))
            // Rebuilt on each access rather than cached. Unlike the Minglue and Sainie styles, an
            // extra decoded piece is appended between the policyName lead-in and the agreement
            // link. The order is lead-in, extra text, agreement link, joining text, policy link,
            // closing text.
            val builder = SpannableStringBuilder()
            builder.append(StringPool.decode("") + policyName + StringPool.decode(""))
            builder.append(StringPool.decode(""))
            SpanUtils.appendWithSpan(builder, agreementSpan(linkColor), StringPool.decode(""))
            builder.append(StringPool.decode(""))
            SpanUtils.appendWithSpan(builder, policySpan(linkColor), StringPool.decode(""))
            builder.append(StringPool.decode(""))
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return builder
        }
    override val ivIcon: TextView
        get() = getBinding<MoruiDialogPrivacyBinding>().tvIcon.also {
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    /**
     * The value 28 goes through DimenUtils.dpToPx on every read.
     */
    override val iconSize: Int
        get() = DimenUtils.dpToPx(28).also {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    /**
     * The detail view handed to the base class is tvDetail from the same binding.
     */
    override val tvDetail: View
        get() = getBinding<MoruiDialogPrivacyBinding>().tvDetail.also {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

    /**
     * Inflates MoruiDialogPrivacyBinding with no parent view and without attaching it.
     */
    fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoruiDialogPrivacyBinding {
        return MoruiDialogPrivacyBinding.inflate(inflater).apply {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

}
