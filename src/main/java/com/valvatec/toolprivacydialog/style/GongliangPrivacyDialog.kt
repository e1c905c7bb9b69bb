/*
 * Plugs the Gongliang privacy layout into AbstractPrivacyDialog. inflateBinding creates a
 * GongliangDialogPrivacyBinding, which the view getters later cast back to in order to give the
 * base class the title, policy and agreement views. getContentText assembles the body text with
 * the base class's policy and agreement spans in one link color, and getDialogTopMargin supplies
 * the smallest top offset of the three styles.
 */
package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.GongliangDialogPrivacyBinding
import unnamed.StringDecryptor
import unnamed.dp
import unnamed.setSpan

class GongliangPrivacyDialog : AbstractPrivacyDialog() {

    override fun getPolicyView(): TextView {
        // Valid only while binding is the object made by this class's inflateBinding; a binding of
        // any other type makes the cast throw ClassCastException.
        val policyView = (binding as GongliangDialogPrivacyBinding).tvPolicy
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return policyView
    }

    override fun getAgreementView(): View {
        val agreementView = (binding as GongliangDialogPrivacyBinding).tvAgreement
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return agreementView
    }

    /**
     * Only the inflater is used; parent is not handed to inflate.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): GongliangDialogPrivacyBinding {
        val binding = GongliangDialogPrivacyBinding.inflate(inflater)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin")
        }
        return binding
    }

    override fun getTitleView(): View {
        val titleView = (binding as GongliangDialogPrivacyBinding).tvTitle
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return titleView
    }

    override fun getContentText(): SpannableStringBuilder {
        // Color.parseColor throws IllegalArgumentException if the returned string is not a color
        // it recognizes.
        val linkColor = Color.parseColor(StringDecryptor.decrypt(""))

        return SpannableStringBuilder().apply {
            // Unlike the other two styles, one extra string is appended before the policy span, so
            // that span is applied after two appends rather than one. Each setSpan call acts on
            // the text built so far.
            append(StringDecryptor.decrypt("") + getAppName() + StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            setSpan(policySpan(linkColor), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            setSpan(agreementSpan(linkColor), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
        }
    }

    override fun getDialogTopMargin(): Int {
        // 17 goes through the dp extension; the Anmingshi and Duocai styles use 32 and 28.
        val margin = 17.dp
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return margin
    }
}
