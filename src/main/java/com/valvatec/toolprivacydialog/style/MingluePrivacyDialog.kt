/*
 * Supplies one style of privacy consent dialog on top of AbstractPrivacyDialog, backed by
 * MinglueDialogPrivacyBinding. inflateBinding hands the base class a binding made by
 * createBinding. Every view getter and initView then read that same binding back through
 * getBinding with the Minglue binding type, so the two types must stay in step. initView adds
 * policyName to the title after the base setup has run. detailTips builds the consent sentence
 * with two coloured link spans.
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
import com.valvatec.toolprivacydialog.databinding.MinglueDialogPrivacyBinding

import unnamed.SpanUtils
import unnamed.StringPool

/**
 * @ClassName MingluePrivacyDialog
 */
internal class MingluePrivacyDialog : AbstractPrivacyDialog() {

    /**
     * super.initView runs first, and only then is the binding read. The title becomes a
     * StringPool.decode result followed by policyName.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        getBinding<MinglueDialogPrivacyBinding>().tvTitle.text = StringPool.decode("") + policyName
    }

    // Generic entry point that delegates to the typed binding factory
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The getBinding calls in this class all ask for MinglueDialogPrivacyBinding, so the
        // object returned here must be of that type.
        return createBinding(inflater, container).also {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }

    /**
     * Exposes the tvContainer view of the same binding to the base class.
     */
    override val container: View
        get() = getBinding<MinglueDialogPrivacyBinding>().tvContainer.also {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    override val detailTips: SpannableStringBuilder
        get() {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the
            // decoded colour string must be a valid colour.
            val linkColor = Color.parseColor(StringPool.decode(""))
            // A new builder is made on every read of the property. The pieces are appended in
            // order: decoded lead-in around policyName, agreement link, joining text, policy link,
            // closing text. Both link spans receive the same linkColor.
            val builder = SpannableStringBuilder()
            builder.append(StringPool.decode("") + policyName + StringPool.decode(""))
            SpanUtils.appendWithSpan(builder, agreementSpan(linkColor), StringPool.decode(""))
            builder.append(StringPool.decode(""))
            SpanUtils.appendWithSpan(builder, policySpan(linkColor), StringPool.decode(""))
            builder.append(StringPool.decode(""))
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return builder
        }
    override val ivIcon: TextView
        get() = getBinding<MinglueDialogPrivacyBinding>().tvIcon.also {
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    /**
     * This style passes 0 as the icon size, while the Morui and Sainie styles pass a
     * DimenUtils.dpToPx result.
     */
    override val iconSize: Int
        get() = 0.also {
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    override val tvDetail: View
        get() = getBinding<MinglueDialogPrivacyBinding>().tvDetail.also {
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    /**
     * MinglueDialogPrivacyBinding.inflate(inflater) inflates the layout with no parent and does
     * not attach it.
     */
    fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MinglueDialogPrivacyBinding {
        return MinglueDialogPrivacyBinding.inflate(inflater).apply {
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

}
