/*
 * Runs a dialog fragment's view through a binding. onCreateView inflates the binding and keeps it,
 * onViewCreated calls setupViews and then onReady, onStart sizes the window, and onDestroyView
 * drops the binding.
 */
package com.lorvaria.base.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the binding-backed dialogs: the subclass inflates its binding, sets up its views and gives the
 * window's height.
 */
abstract class BaseFragmentDialog : DialogFragment() {

    private var viewBinding: ViewBinding? = null

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    abstract fun onReady()

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun setupViews(savedInstanceState: Bundle?)

    /**
     * Casts the kept binding to the type the caller names; it is null before onCreateView and
     * after onDestroyView.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = viewBinding as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding's own layout draws the whole dialog.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        onReady()
    }

    /**
     * Sized here because the dialog's window exists by now; the width always wraps its content and
     * only the height is up to the subclass.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, getDialogHeight())
    }

    override fun onDestroyView() {
        // Cleared so the fragment, which can outlive its view, does not keep the old view tree.
        viewBinding = null
        super.onDestroyView()
    }
}
