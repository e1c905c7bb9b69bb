/*
 * Gives AbstractPrivacyDialog one styled privacy dialog by overriding its hooks. inflateBinding
 * creates an AnmingshiDialogPrivacyBinding, and the view getters cast the inherited binding back
 * to that type to hand over the title, policy and agreement views. getContentText builds the body
 * text with the base class's policy and agreement spans, and getDialogTopMargin supplies the top
 * offset.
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
import com.valvatec.toolprivacydialog.databinding.AnmingshiDialogPrivacyBinding
import unnamed.StringDecryptor
import unnamed.dp
import unnamed.setSpan

class AnmingshiPrivacyDialog : AbstractPrivacyDialog() {

    /**
     * The cast works only if binding came from this class's inflateBinding; a binding of any other
     * type makes it throw ClassCastException.
     */
    override fun getPolicyView(): TextView {
        val policyView = (binding as AnmingshiDialogPrivacyBinding).tvPolicy
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        return policyView
    }

    override fun getAgreementView(): View {
        val agreementView = (binding as AnmingshiDialogPrivacyBinding).tvAgreement
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return agreementView
    }

    /**
     * Inflates with the inflater alone, so the layout is not attached to parent here.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): AnmingshiDialogPrivacyBinding {
        val binding = AnmingshiDialogPrivacyBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        return binding
    }

    override fun getTitleView(): View {
        val titleView = (binding as AnmingshiDialogPrivacyBinding).tvTitle
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        return titleView
    }

    override fun getContentText(): SpannableStringBuilder {
        // Color.parseColor throws IllegalArgumentException if the returned string is not a color
        // it recognizes; this one color is shared by both spans.
        val linkColor = Color.parseColor(StringDecryptor.decrypt(""))
        // Order matters: each setSpan call acts on the builder as it stands after the appends
        // before it, so moving an append changes what the policy and agreement spans apply to.
        return SpannableStringBuilder().apply {
            append(StringDecryptor.decrypt("") + getAppName()
                    + StringDecryptor.decrypt(""))
            setSpan(policySpan(linkColor), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            setSpan(agreementSpan(linkColor), StringDecryptor.decrypt(""))
            append(StringDecryptor.decrypt(""))
            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                System.out.print("fxxk kotlin")
            }
        }
    }

    override fun getDialogTopMargin(): Int {
        // 32 is passed through the dp extension; the other styles use 28 and 17.
        val margin = 32.dp
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return margin
    }
}
