/*
 * Gives typed access to the font success dialog layout: its LinearLayout root and the close text
 * view. The binding is made either by inflating the layout or by binding an existing view.
 */
package com.lorvaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.R;

/** View binding of dialog_font_setting_success. */
public final class DialogFontSettingSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnClose;

    private DialogFontSettingSuccessBinding(LinearLayout rootView, TextView btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFontSettingSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFontSettingSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached even when attachToParent is true, so the parent only supplies layout
        // params; the view is then added by hand.
        View root = inflater.inflate(R.layout.dialog_font_setting_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFontSettingSuccessBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws.
        return new DialogFontSettingSuccessBinding((LinearLayout) rootView, rootView.findViewById(R.id.btn_close));
    }
}
