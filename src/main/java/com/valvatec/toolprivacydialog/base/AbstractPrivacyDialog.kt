package com.valvatec.toolprivacydialog.base

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import unnamed.ComponentRegistry

/**
 * The privacy consent dialog that every style in ...toolprivacydialog.style fills in. Each style names its hooks in
 * its own way (binding factory, consent text, text view, agree and cancel controls, spacing), so the base asks for
 * each under every name and uses the one the style gives: the others stay null or 0.
 */
abstract class AbstractPrivacyDialog : DialogFragment() {

    private var viewBinding: ViewBinding? = null

    /** The style's binding, null before onCreate and after the view is gone. */
    @get:JvmName("getBindingOrNull")
    protected val binding: ViewBinding?
        get() = viewBinding

    protected fun requireBinding(): ViewBinding = viewBinding ?: throw IllegalStateException("binding not created")

    @Suppress("UNCHECKED_CAST")
    protected fun <T : ViewBinding> getBinding(): T = requireBinding() as T

    // The binding factory: createViewBinding, by default through createBinding, to inflateBinding.
    protected abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding

    protected open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        createBinding(inflater, container ?: FrameLayout(inflater.context))

    protected open fun createBinding(inflater: LayoutInflater, group: ViewGroup): ViewBinding =
        inflateBinding(inflater, group)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // Made here: a style may read its binding right after super.onCreate
        viewBinding = createViewBinding(LayoutInflater.from(requireContext()), null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (viewBinding ?: createViewBinding(inflater, container).also { viewBinding = it }).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        onViewCreated(savedInstanceState)
        onDialogCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Title, agree and cancel, window and spacing, then the consent text with its links. */
    protected open fun initView(savedInstanceState: Bundle?) {
        val title = getTitleView()
        val content = (getPolicyView() ?: tvDetail ?: title) as TextView
        if (title is TextView && title !== content) title.text = getAppName()

        (getAgreementView() ?: container ?: getPrimaryButton() ?: getConfirmView())?.setOnClickListener {
            ComponentRegistry.getInstance().config.isAgreed = true
            dismiss()
        }
        (getCancelButton() ?: getCancelView())?.setOnClickListener { dismiss() }

        requireDialog().window?.let { window ->
            val margin = getContentMargin()
            val place = gravity ?: getGravity()
            window.setLayout(
                if (margin > 0) resources.displayMetrics.widthPixels - 2 * margin else WindowManager.LayoutParams.WRAP_CONTENT,
                if (getDialogHeight() > 0) getDialogHeight() else WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.attributes = window.attributes.apply {
                gravity = place
                y = getDialogTopMargin()
            }
        }
        if (getTopPadding() > 0) {
            requireView().apply { setPadding(paddingLeft, getTopPadding(), paddingRight, paddingBottom) }
        }
        ivIcon?.let { icon ->
            if (iconSize > 0) icon.layoutParams = icon.layoutParams.apply { width = iconSize; height = iconSize }
        }

        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = getContentText() ?: detailTips ?: buildContentText() ?: buildContent() ?: buildMessage()
    }

    protected open fun onViewCreated(savedInstanceState: Bundle?) {}

    protected open fun onDialogCreated(savedInstanceState: Bundle?) {}

    /** The app's label. */
    protected fun getAppName(): String = requireContext().run { applicationInfo.loadLabel(packageManager).toString() }

    protected val policyName: String
        get() = getAppName()

    // The links of the consent text: the privacy policy and the user agreement. Which pages they open is hidden.
    protected fun policySpan(color: Int): Any = LinkSpan(color)

    protected fun agreementSpan(color: Int): Any = LinkSpan(color)

    protected fun createPolicySpan(color: Int): Any = policySpan(color)

    protected fun createAgreementSpan(color: Int): Any = agreementSpan(color)

    protected fun createLinkSpan(color: Int): Any = agreementSpan(color)

    protected fun createColorSpan(color: Int): Any = policySpan(color)

    private class LinkSpan(private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {}

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
        }
    }

    // The consent text, under each style's name.
    protected open fun getContentText(): SpannableStringBuilder? = null
    protected open val detailTips: SpannableStringBuilder? get() = null
    protected open fun buildContentText(): SpannableStringBuilder? = null
    protected open fun buildContent(): SpannableStringBuilder? = null
    protected open fun buildMessage(): SpannableStringBuilder? = null

    // The views: title, the consent text view (else the title view holds it), agree and cancel.
    protected open fun getTitleView(): View? = null
    protected open fun getPolicyView(): TextView? = null
    protected open val tvDetail: View? get() = null
    protected open fun getAgreementView(): View? = null
    protected open val container: View? get() = null
    protected open fun getPrimaryButton(): View? = null
    protected open fun getConfirmView(): TextView? = null
    protected open fun getCancelButton(): View? = null
    protected open fun getCancelView(): View? = null
    protected open val ivIcon: TextView? get() = null

    // Placement and spacing in px; 0 leaves the default.
    protected open val gravity: Int? get() = null
    protected open fun getGravity(): Int = Gravity.CENTER
    protected open fun getDialogTopMargin(): Int = 0
    protected open fun getDialogHeight(): Int = 0
    protected open fun getTopPadding(): Int = 0
    protected open fun getContentMargin(): Int = 0
    protected open val iconSize: Int get() = 0

    companion object {
        /** The style that the setting "privacy.style" names (a class of ...style by its simple name). */
        @JvmStatic
        fun ofSetting(): AbstractPrivacyDialog =
            Class.forName("com.valvatec.toolprivacydialog.style." + System.getProperty("privacy.style", "AnmingshiPrivacyDialog"))
                .getDeclaredConstructor().newInstance() as AbstractPrivacyDialog
    }
}
